/*
 * Renders the feedback screen and the web page screen under Robolectric. The feedback test builds
 * a CLSLogger from the seeded account and reads what the screen's submit adds to the process-wide
 * ClsDataAPI queue. It checks that an empty form queues nothing, that a filled form queues one
 * entry with its fields, and that the back callback then runs. The web page test looks for a
 * WebView in the activity's view hierarchy and reads the last URL it loaded.
 */
package app.settings.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.ixtevel.android.logging.CLSLogger
import com.ixtevel.android.logging.DeviceInfo
import com.ixtevel.android.logging.NetworkInfo
import com.ixtevel.android.ui.settings.FeedbackViewModel
import com.tencentcloudapi.cls.android.ClsDataAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testing.Accounts
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedbackScreenTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = withComposeActivity(rule)

    private val server = AppServer().start()
    private val accounts = Accounts()

    @After
    fun stop() = server.stop()

    @Test
    fun feedbackSendsItsFieldsAndGoesBack() {
        accounts.phoneUser("13600005678")
        val context = accounts.context
        val logger = CLSLogger(context, accounts.deviceIds, DeviceInfo(context), NetworkInfo(context), accounts.authManager, accounts.preferences)
        var back = false
        // Cleared before setContent, so the single() below can only see the entry this test
        // produced.
        ClsDataAPI.sharedInstance(context).queued.clear() // the stand-in is process-wide
        rule.setContent { feedback.show({ back = true }, FeedbackViewModel(logger)) }
        rule.onNodeWithText("提交").performClick()
        // Submitting with no description queues nothing.
        assertTrue(ClsDataAPI.sharedInstance(context).queued.isEmpty())

        rule.onNodeWithText("请描述您遇到的问题或建议...").performTextInput("计时器不准")
        // The leading and trailing spaces are dropped: the queued wechat_id is "wx_id".
        rule.onNodeWithText("微信号（可选）").performTextInput(" wx_id ")
        rule.onNodeWithText("QQ号（可选）").performTextInput("12345")
        rule.onNodeWithText("提交").performClick()
        val queued = ClsDataAPI.sharedInstance(context).queued
        val deadline = System.currentTimeMillis() + 10_000
        // Logging is asynchronous, so the queue is polled every 20 ms for up to 10 s before
        // single() is called.
        while (queued.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val item = queued.single().second.contents
        assertEquals("user_feedback", item["message"])
        assertEquals("计时器不准", item["content"])
        assertEquals("settings_feedback", item["page"])
        assertEquals("wx_id", item["wechat_id"])
        assertEquals("12345", item["qq_id"])
        // The back callback runs after the send, so pending UI work must finish before back is
        // checked.
        rule.waitForIdle()
        assertTrue(back)
    }

    @Test
    fun webPageLoadsTheUrlItIsGiven() {
        rule.setContent { feedback.showWebPage("https://example.com/terms", "用户协议", {}) }
        rule.onNodeWithText("用户协议").assertExists()
        // The !! fails the test if the screen created no WebView.
        val web = findWebView(rule.activity.window.decorView)!!
        assertEquals("https://example.com/terms", shadowOf(web).lastLoadedUrl)
    }

    /**
     * Depth-first search of the view tree that returns the first WebView found, or null when no
     * branch holds one.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }
}
