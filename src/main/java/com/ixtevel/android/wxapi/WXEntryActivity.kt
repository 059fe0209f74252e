/*
 * Receives callbacks from the WeChat SDK. Each launch or new intent is passed to a freshly created
 * WeChat API handle, which calls back onReq or onResp on this activity. Responses go to the
 * injected WeChatLoginManager, and the activity then finishes.
 */
package com.ixtevel.android.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.ixtevel.android.auth.WeChatLoginManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WXEntryActivity : Hilt_WXEntryActivity(), IWXAPIEventHandler {

    @Inject
    lateinit var weChatLoginManager: WeChatLoginManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("WXEntryActivity", "onCreate")
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
            .handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.d("WXEntryActivity", "onNewIntent")
        // setIntent keeps getIntent in step with the new intent before it is handled.
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
            .handleIntent(intent, this)
    }

    /**
     * Requests are only logged.
     */
    override fun onReq(req: BaseReq?) {
        Log.d("WXEntryActivity", "onReq: ${req?.type}")
    }

    /**
     * Forwards even a null response, then finishes, so the activity closes after every response.
     */
    override fun onResp(resp: BaseResp?) {
        Log.d("WXEntryActivity", "onResp: type=${resp?.type}, errCode=${resp?.errCode}")
        weChatLoginManager.onResp(resp)
        finish()
    }
}
