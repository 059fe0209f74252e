/*
 * Follows a WeChat login through the real activity stack. LoginViewModel, obtained from a
 * MainActivity, sends the user to the WeChat package. A built reply intent is then delivered to
 * WXEntryActivity, which passes the auth code on to the local AppServer. The test polls the main
 * looper until the shared authManager reports a login.
 */
package com.ixtevel.android.wxapi

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.ixtevel.android.MainActivity
import com.ixtevel.android.auth.installApp
import com.ixtevel.android.auth.weChatReply
import com.ixtevel.android.ui.auth.LoginViewModel
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @Test
    fun weChatsAuthAnswerToTheEntryActivityLogsInThroughTheServer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val server = AppServer().start()
        // Makes the WeChat package look installed, so that loginWithWeChat launches it.
        installApp("com.tencent.mm")
        val viewModel = ViewModelProvider(Robolectric.buildActivity(MainActivity::class.java).setup().get())[LoginViewModel::class.java]
        try {
            viewModel.loginWithWeChat()
            shadowOf(Looper.getMainLooper()).idle()
            // The login request has started an activity in WeChat's package.
            assertEquals("com.tencent.mm", shadowOf(app).nextStartedActivity.component?.packageName)

            // Wraps a successful SendAuth response carrying the code "wx-code" into the intent
            // that WXEntryActivity is started with.
            val reply = weChatReply(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code" })
            val entry = Robolectric.buildActivity(WXEntryActivity::class.java, reply).setup().get()
            val deadline = System.currentTimeMillis() + 10_000
            // The login finishes off the main thread, so the test idles and sleeps in a loop for
            // up to 10 seconds.
            while (!viewModel.authManager.isLoggedIn.value && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue(viewModel.authManager.isLoggedIn.value)
            // WXEntryActivity finishes itself once the response has been handed on.
            assertTrue(entry.isFinishing)
        } finally {
            viewModel.authManager.logout()
            server.stop()
        }
    }
}
