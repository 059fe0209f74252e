package app.settings.ui

import android.content.Context
import android.os.Looper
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
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import com.google.gson.Gson
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.ui.settings.DeleteAccountViewModel
import com.ixtevel.android.util.DeviceIdProvider
import com.ixtevel.android.utils.AvatarCacheManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeleteAccountScreenTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withComposeActivity(rule)

    private val server = AppServer().start()
    init { AndroidKeyStoreStandIn.install() }

    @After
    fun stop() = server.stop()

    private val confirm = hasText("确认注销") and hasClickAction()

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        rule.waitForIdle()
    }

    @Test
    fun deletionNeedsTheTypedWordThenReachesTheServerAndGoesToLogin() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val storage = SecureStorage(context)
        val preferences = UserPreferences(context)
        val authManager = AuthManager(storage, preferences, AvatarCacheManager(context))
        val user = runBlocking { AuthService(DeviceIdProvider(storage, context), Gson(), storage).socialLoginQQ("qq-open-id", "qq-token").getOrThrow() }
        authManager.login(user.token!!, user.userId!!)
        var toLogin = false
        val vm = DeleteAccountViewModel(preferences, authManager)
        rule.setContent { app.enummap.formatScreen({}, { toLogin = true }, vm) }

        rule.onNode(hasSetTextAction()).performTextReplacement("删除")
        rule.onNode(confirm).assertIsNotEnabled()
        assertTrue(server.users.containsKey(user.userId))

        rule.onNode(hasSetTextAction()).performTextReplacement("注销")
        rule.onNode(confirm).performScrollTo().performClick()
        settle { toLogin }
        assertFalse(server.users.containsKey(user.userId))
        assertEquals("注销", server.deleted.single()["confirm_text"].asString)
        assertFalse(authManager.isLoggedIn.value)
    }

    @Test
    fun anAccountWithAPhoneSendsItACodeAndDeletesWithIt() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val storage = SecureStorage(context)
        val authManager = AuthManager(storage, UserPreferences(context), AvatarCacheManager(context))
        val user = runBlocking { AuthService(DeviceIdProvider(storage, context), Gson(), storage).socialLoginQQ("qq-open-id", "qq-token").getOrThrow() }
        authManager.login(user.token!!, user.userId!!, "137", "5555")
        var toLogin = false
        rule.setContent { app.enummap.formatScreen({}, { toLogin = true }, DeleteAccountViewModel(UserPreferences(context), authManager)) }

        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("13700005555")
        rule.onNodeWithText("发送验证码").performScrollTo().performClick()
        settle { rule.onAllNodesWithText("60s").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("123456")
        rule.onNode(confirm).performScrollTo().performClick()
        settle { toLogin }
        assertEquals("13700005555", server.deleted.single()["phone"].asString)
        assertEquals("123456", server.deleted.single()["code"].asString)
    }
}
