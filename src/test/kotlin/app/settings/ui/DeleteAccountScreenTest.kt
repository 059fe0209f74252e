/*
 * Exercises the account deletion screen (app.enummap.formatScreen) with a DeleteAccountViewModel
 * against a local AppServer. It checks which typed input enables the "确认注销" button, what the
 * server's deleted list records, and that the login callback fires and the session ends. A local
 * settle wraps testing.settle with rule.waitForIdle, so the UI has recomposed before the next
 * assertion.
 */
package app.settings.ui

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.ixtevel.android.ui.settings.DeleteAccountViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import testing.Accounts
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteAccountScreenTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withComposeActivity(rule)

    private val server = AppServer().start()
    private val accounts = Accounts()

    @After
    fun stop() = server.stop()

    /**
     * Matching on hasClickAction as well as the text picks the button, not any other node that
     * shows "确认注销".
     */
    private val confirm = hasText("确认注销") and hasClickAction()

    /**
     * Shadows testing.settle for this class: it waits for the condition, then lets Compose finish
     * recomposing.
     */
    private fun settle(done: () -> Boolean) {
        testing.settle(done)
        rule.waitForIdle()
    }

    @Test
    fun deletionNeedsTheTypedWordThenReachesTheServerAndGoesToLogin() {
        val id = accounts.qqUser()
        val authManager = accounts.authManager
        var toLogin = false
        val vm = DeleteAccountViewModel(accounts.preferences, authManager)
        // The second callback is the navigation to login. toLogin records that it was called.
        rule.setContent { app.enummap.formatScreen({}, { toLogin = true }, vm) }

        rule.onNode(hasSetTextAction()).performTextReplacement("删除")
        // "删除" is not the required word, so the button stays disabled and the user still exists on
        // the server.
        rule.onNode(confirm).assertIsNotEnabled()
        assertTrue(server.users.containsKey(id))

        rule.onNode(hasSetTextAction()).performTextReplacement("注销")
        rule.onNode(confirm).performScrollTo().performClick()
        settle { toLogin }
        assertFalse(server.users.containsKey(id))
        // Exactly one deletion reaches the server, and it carries the typed word as confirm_text.
        assertEquals("注销", server.deleted.single()["confirm_text"].asString)
        assertFalse(authManager.isLoggedIn.value)
    }

    @Test
    fun anAccountWithAPhoneSendsItACodeAndDeletesWithIt() {
        accounts.qqUser("137", "5555")
        var toLogin = false
        rule.setContent { app.enummap.formatScreen({}, { toLogin = true }, DeleteAccountViewModel(accounts.preferences, accounts.authManager)) }

        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("13700005555")
        rule.onNodeWithText("发送验证码").performScrollTo().performClick()
        // "60s" appearing shows that the send-code request went through and the resend countdown
        // has started.
        settle { rule.onAllNodesWithText("60s").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("123456")
        rule.onNode(confirm).performScrollTo().performClick()
        settle { toLogin }
        // The phone and code are sent exactly as typed. The server's deleted entry records both.
        assertEquals("13700005555", server.deleted.single()["phone"].asString)
        assertEquals("123456", server.deleted.single()["code"].asString)
    }
}
