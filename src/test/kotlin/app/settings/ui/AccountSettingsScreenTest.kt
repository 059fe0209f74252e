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
import com.ixtevel.android.auth.QQLoginManager
import com.ixtevel.android.auth.WeChatLoginManager
import com.ixtevel.android.auth.WeiboLoginManager
import com.ixtevel.android.profile.AvatarService
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.sync.ProfileSyncService
import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import com.ixtevel.android.util.DeviceIdProvider
import com.ixtevel.android.utils.AvatarCacheManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
class AccountSettingsScreenTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withComposeActivity(rule)

    private val server = AppServer().start()
    init { AndroidKeyStoreStandIn.install() }

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    @Test
    fun nicknameReachesTheServerAFailingOneRevertsAndUnbindDropsTheIdentity() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val storage = SecureStorage(context)
        val preferences = UserPreferences(context)
        val authManager = AuthManager(storage, preferences, AvatarCacheManager(context))
        val auth = AuthService(DeviceIdProvider(storage, context), Gson(), storage)
        val user = runBlocking { auth.socialLoginQQ("qq-open-id", "qq-token").getOrThrow() }
        authManager.login(user.token!!, user.userId!!)
        val sync = ProfileSyncService(authManager, preferences, Gson())
        val vm = AccountSettingsViewModel(auth, authManager, preferences, sync, AvatarService(context, authManager, Gson(), sync),
            QQLoginManager(context), WeChatLoginManager(context), WeiboLoginManager(context))
        var deleting = false
        rule.setContent { AccountSettingsScreen({}, { deleting = true }, vm) }
        val profile = server.users[user.userId]!!.profile

        rule.onNodeWithText("未设置昵称").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("小林")
        rule.onNodeWithText("保存").performClick()
        rule.onNodeWithText("小林").assertExists()
        settle { profile["nickname"] != null }
        assertEquals("小林", profile["nickname"].asString)

        rule.onNodeWithText("解绑QQ").performClick()
        settle { vm.uiState.value.identities.isEmpty() }
        rule.onNodeWithText("解绑QQ").assertDoesNotExist()

        server.stop()
        rule.onNodeWithText("小林").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("阿林")
        rule.onNodeWithText("保存").performClick()
        settle { vm.uiState.value.errorMessage != null }
        rule.onNodeWithText("小林").assertExists()
        rule.onNodeWithText("注销账号").performClick()
        assertEquals(true, deleting)
    }
}
