// Stand-in for the Weibo SDK's API object (com.sina.weibo.sdk.openapi.IWBAPI), which no registry
// serves. Weibo sign-in and sharing are not rebuilt: authorize and shareMessage start the Weibo
// app's activity for a result, and authorizeCallback / doResultIntent hand on what that result
// intent carries.
package com.sina.weibo.sdk.openapi

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.common.UiError
import com.sina.weibo.sdk.share.WbShareCallback

class IWBAPI internal constructor(private val context: Context) {
    private var authInfo: AuthInfo? = null
    private var authListener: WbAuthListener? = null

    val isWBAppInstalled: Boolean
        get() = runCatching { context.packageManager.getPackageInfo(WEIBO_PACKAGE, 0) }.isSuccess

    fun registerApp(context: Context, authInfo: AuthInfo) {
        this.authInfo = authInfo
    }

    fun authorize(activity: Activity, listener: WbAuthListener) {
        authListener = listener
        activity.startActivityForResult(weiboIntent("auth").putExtra("app_key", authInfo?.appKey)
            .putExtra("redirect_uri", authInfo?.redirectUrl).putExtra("scope", authInfo?.scope), REQUEST_AUTH)
    }

    /** Hands the pending listener the answer in [data]: a token, an error, or a cancel. */
    fun authorizeCallback(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        val listener = authListener?.takeIf { requestCode == REQUEST_AUTH } ?: return
        authListener = null
        val error = data?.getStringExtra(KEY_ERROR_MESSAGE)
        when {
            resultCode == Activity.RESULT_CANCELED -> listener.onCancel()
            error != null -> listener.onError(UiError(data.getIntExtra(KEY_ERROR_CODE, -1), error, ""))
            else -> listener.onComplete(data?.let {
                Oauth2AccessToken(it.getStringExtra("access_token"), it.getStringExtra("uid"),
                    it.getStringExtra("refresh_token"), it.getLongExtra("expires_in", 0L))
            })
        }
    }

    fun shareMessage(activity: Activity, message: WeiboMultiMessage, clientOnly: Boolean) {
        activity.startActivityForResult(weiboIntent("share").putExtra(KEY_IMAGE_DATA, message.imageObject?.imageData), REQUEST_SHARE)
    }

    /** Reads the share result the Weibo app sent back: [KEY_SHARE_RESULT] 0 done, 1 cancelled, else failed. */
    fun doResultIntent(intent: Intent, callback: WbShareCallback) {
        when (val code = intent.getIntExtra(KEY_SHARE_RESULT, -1)) {
            0 -> callback.onComplete()
            1 -> callback.onCancel()
            else -> callback.onError(UiError(code, intent.getStringExtra(KEY_ERROR_MESSAGE), ""))
        }
    }

    private fun weiboIntent(action: String) = Intent("$WEIBO_PACKAGE.$action").setPackage(WEIBO_PACKAGE)

    companion object {
        const val WEIBO_PACKAGE = "com.sina.weibo"
        const val REQUEST_AUTH = 32973
        const val REQUEST_SHARE = 32974
        const val KEY_IMAGE_DATA = "image_data"
        const val KEY_SHARE_RESULT = "share_result"
        const val KEY_ERROR_MESSAGE = "error_message"
        const val KEY_ERROR_CODE = "error_code"
    }
}
