package app.settings.ui

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
        rule.onNodeWithText("确认注销").performClick()
        rule.onNodeWithText("请输入“注销”以确认").assertExists()
        assertTrue(server.users.containsKey(user.userId))

        rule.onNode(hasSetTextAction()).performTextReplacement("注销")
        rule.onNodeWithText("确认注销").performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!vm.uiState.value.isSuccess && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        rule.waitForIdle()
        assertTrue(toLogin)
        assertFalse(server.users.containsKey(user.userId))
        assertEquals("注销", server.deleted.single()["confirm_text"].asString)
        assertFalse(authManager.isLoggedIn.value)
    }
}
