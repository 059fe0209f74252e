/*
 * Drives the account settings screen under Robolectric against a local AppServer and checks each
 * result both in the composed UI and in the server's user record. Each test seeds a user through
 * Accounts, builds an AccountSettingsViewModel from the shared auth, preferences and login
 * managers, and renders AccountSettingsScreen. Saves, binds and uploads finish asynchronously, so
 * every assertion first waits with settle or rule.waitUntil for the state it checks. After each
 * test the stored preferences are cleared, the session is logged out and the server is stopped.
 */
package app.settings.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.Gson
import com.ixtevel.android.auth.installApp
import com.ixtevel.android.auth.weChatReply
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import androidx.activity.ComponentActivity
import com.ixtevel.android.auth.QQLoginManager
import com.ixtevel.android.auth.WeChatLoginManager
import com.ixtevel.android.auth.WeiboLoginManager
import com.ixtevel.android.profile.AvatarService
import com.ixtevel.android.sync.ProfileSyncService
import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.AppServer
import testing.Accounts
import testing.settle
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountSettingsScreenTest {
    /**
     * Not registered as a rule by itself: it is handed to withComposeActivity, and the returned
     * chain is the rule JUnit runs.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain: RuleChain = withComposeActivity(rule)

    /**
     * Started while the test instance is built, so the server is already running before any
     * setContent call.
     */
    private val server = AppServer().start()
    private val accounts = Accounts()
    private val context = accounts.context
    private val preferences = accounts.preferences
    private val authManager = accounts.authManager
    private val auth = accounts.auth
    /**
     * Held in a field instead of being built inside accountViewModel, so the QQ test can pass this
     * same instance the activity result that the screen's QQ click waits for.
     */
    private val qq = QQLoginManager(context)

    /**
     * Builds one ProfileSyncService and gives that same instance to both the view model and
     * AvatarService. Each call creates fresh WeChat and Weibo managers, so vm.weChatLoginManager
     * always refers to the one belonging to that view model.
     */
    private fun accountViewModel(): AccountSettingsViewModel {
        val sync = ProfileSyncService(authManager, preferences, Gson())
        return AccountSettingsViewModel(auth, authManager, preferences, sync, AvatarService(context, authManager, Gson(), sync),
            qq, WeChatLoginManager(context), WeiboLoginManager(context))
    }

    /**
     * runCatching swallows any exception from stopping the server, because the first test already
     * stops it partway through.
     */
    @After
    fun clear() { runBlocking { preferences.clear() }; authManager.logout(); runCatching { server.stop() } }

    @Test
    fun nicknameReachesTheServerAFailingOneRevertsAndUnbindDropsTheIdentity() {
        val id = accounts.qqUser()
        val vm = accountViewModel()
        var deleting = false
        rule.setContent { AccountSettingsScreen({}, { deleting = true }, vm) }
        // qqUser gives the account a QQ identity, so a non-empty list shows that the screen has
        // loaded the account.
        settle { vm.uiState.value.identities.isNotEmpty() }
        val profile = server.users[id]!!.profile

        rule.onNodeWithText("昵称").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("小林")
        rule.onNodeWithText("保存").performClick()
        // The new name has to appear on screen before the server record is checked.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("小林").fetchSemanticsNodes().isNotEmpty() }
        settle { profile["nickname"] != null }
        assertEquals("小林", profile["nickname"].asString)

        // The row may sit outside the visible part of the scrolling list, so the list is scrolled
        // to it before the click.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("QQ"))
        // Tapping a row whose identity is already bound unbinds it. Once it has no identity, no
        // "解绑" label is left on the screen.
        rule.onNodeWithText("QQ").performClick()
        settle { vm.uiState.value.identities.isEmpty() }
        rule.onNodeWithText("解绑").assertDoesNotExist()

        // With the server down, the next save fails. The view model then sets errorMessage, and
        // the screen goes back to showing "小林" instead of "阿林".
        server.stop()
        rule.onNodeWithText("小林").performClick()
        rule.onNode(hasSetTextAction()).performTextReplacement("阿林")
        rule.onNodeWithText("保存").performClick()
        settle { vm.uiState.value.errorMessage != null }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("小林").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("注销账号"))
        // The delete row only calls the screen's second callback, which sets deleting. It does not
        // delete anything itself.
        rule.onNodeWithText("注销账号").performClick()
        assertEquals(true, deleting)
    }

    @Test
    fun theSheetMovesTheAccountToTheNewPhoneWithBothCodes() {
        val id = accounts.phoneUser("13700001111")
        rule.setContent { AccountSettingsScreen({}, {}, accountViewModel()) }
        // The phone is shown masked, keeping the first three and last four digits, e.g.
        // 13700001111 becomes 137****1111.
        settle { rule.onAllNodesWithText("137****1111").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("137****1111").performClick()
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("13700001111")
        // The verification code is read from the mockCode of auth.sendCode, not typed by hand. The
        // old number is confirmed with scene "unbind".
        val oldCode = runBlocking { auth.sendCode("13700001111", scene = "unbind").getOrThrow().mockCode!! }
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement(oldCode)
        rule.onNodeWithText("下一步").performClick()
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement("13700002222")
        val newCode = runBlocking { auth.sendCode("13700002222", purpose = "bind").getOrThrow().mockCode!! }
        // Picks a code that can never equal the real one: "111111" when the real code is "000000",
        // otherwise "000000". This forces the "验证码错误" error before the correct code is entered.
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement(if (newCode == "000000") "111111" else "000000")
        rule.onNodeWithText("确认").performClick()
        settle { rule.onAllNodesWithText("验证码错误").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("验证码错误").assertExists()
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement(newCode)
        rule.onNodeWithText("确认").performClick()
        // Waits for both the server record and the masked display to change, since either may lag
        // behind the other.
        settle { server.users[id]!!.phone == "13700002222" && rule.onAllNodesWithText("137****2222").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("137****2222").assertExists()
    }

    @Test
    fun weChatAndQqBindThroughTheirLoginsAndUnbindAgain() {
        // Both apps are marked as installed before the screen is built, so the QQ and WeChat
        // logins can start.
        installApp(Tencent.QQ_PACKAGE)
        installApp("com.tencent.mm")
        val id = accounts.phoneUser("13700003333")
        val vm = accountViewModel()
        rule.setContent { AccountSettingsScreen({}, {}, vm) }
        settle { vm.uiState.value.identities.isNotEmpty() }
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("QQ"))
        rule.onNodeWithText("QQ").performClick()
        val activity = rule.activity
        // The QQ click starts an activity for result. Its requestCode is passed back below so that
        // qq.onActivityResult treats the reply as the answer to that request.
        val request = shadowOf(activity).nextStartedActivityForResult
        qq.onActivityResult(request.requestCode, Activity.RESULT_OK, Intent().putExtra(Tencent.KEY_RESPONSE,
            """{"ret":0,"openid":"open-9","access_token":"qq-9","expires_in":7776000}"""))
        // The reply's openid "open-9" must then appear as the user's qq identity on the server.
        settle { vm.uiState.value.identities.any { it.provider == "qq" } }
        assertEquals("open-9", server.users[id]!!.identities["qq"])
        rule.onNodeWithText("解绑").assertExists()
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("QQ"))
        rule.onNodeWithText("QQ").performClick()
        settle { vm.uiState.value.identities.none { it.provider == "qq" } }
        rule.onNodeWithText("解绑").assertDoesNotExist()

        rule.onNodeWithText("微信").performClick()
        // isLoading turning true shows that the WeChat request has started. The started activity
        // is then taken off the application's queue before the reply is delivered.
        settle { vm.weChatLoginManager.isLoading.value }
        shadowOf(context as android.app.Application).nextStartedActivity
        // An ERR_OK reply carrying code "wx-9" binds WeChat, and the server stores "wx-9" as the
        // wechat identity.
        vm.weChatLoginManager.handleIntent(weChatReply(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-9"; state = "sampleapp" }))
        settle { vm.uiState.value.identities.any { it.provider == "wechat" } }
        assertEquals("wx-9", server.users[id]!!.identities["wechat"])
        rule.onNodeWithText("微信").performClick()
        settle { vm.uiState.value.identities.none { it.provider == "wechat" } }
        rule.onNodeWithText("解绑").assertDoesNotExist()
    }

    @Test
    fun aPickedAvatarIsUploadedAndItsUrlReachesTheProfile() {
        val id = accounts.phoneUser("13700004444")
        rule.setContent { AccountSettingsScreen({}, {}, accountViewModel()) }
        val file = File(context.cacheDir, "pick.png")
        // Writes a real 64×64 PNG, so the picked URI points at a readable image file.
        file.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        rule.onNodeWithText("头像").performClick()
        val request = shadowOf(rule.activity).nextStartedActivityForResult
        // Answers the picker that the "头像" click started, returning the file's URI as its data.
        shadowOf(rule.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle { server.users[id]!!.profile["avatar_url"] != null }
        // The uploaded object's URL has to contain the user's id under objects/avatars/.
        assertTrue(server.users[id]!!.profile["avatar_url"].asString.contains("objects/avatars/$id-"))
        rule.onNodeWithText("已设置").assertExists()
        file.delete()
    }
}
