/*
 * Tests the settings screen and the usage guide with Compose rules under Robolectric against a
 * local AppServer. The settings test edits height, birthday, voice broadcast and the diagnostics
 * switch in turn. It confirms each change in the local preferences flows and, where the value
 * syncs, on the server, then checks that the header navigates to the account route. Stored
 * preferences are cleared only at the end of that test body.
 */
package app.settings.ui

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import com.google.gson.Gson
import com.ixtevel.android.sync.ProfileSyncService
import com.ixtevel.android.theme.ThemeManager
import com.ixtevel.android.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.AppServer
import testing.Accounts
import testing.settle
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsScreenTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withComposeActivity(rule)

    private val server = AppServer().start()
    private val accounts = Accounts()

    @After
    fun stop() = server.stop()

    @Test
    fun heightSetInSettingsIsStoredAndOnTheServer() {
        val id = accounts.qqUser()
        val preferences = accounts.preferences
        val authManager = accounts.authManager
        val sync = ProfileSyncService(authManager, preferences, Gson())
        // The same ProfileSyncService goes to the view model and the ThemeManager, so every change
        // syncs through one instance.
        val vm = SettingsViewModel(preferences, authManager, sync, ThemeManager(preferences, sync))
        var route = ""
        rule.setContent { SettingsScreen({ route = it }, vm) }

        // Height starts at 170 cm. Choosing 171 stores 171 as an int on the server and 171.0 in
        // the preferences.
        rule.onNodeWithText("170 cm").performClick()
        rule.onNodeWithText("171").performClick()
        rule.onNodeWithText("确定").performClick()
        settle { server.users[id]!!.profile["height_cm"] != null }
        assertEquals(171, server.users[id]!!.profile["height_cm"].asInt)
        assertEquals(171.0, runBlocking { preferences.preferencesFlow.first().heightCm }, 0.0)
        rule.onNodeWithText("171 cm").assertExists()

        // 30 February, picked from the dialog that opens on 2000/1/1, is kept as the month's last day.
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("生日"))
        rule.onNodeWithText("生日").performClick()
        // Takes the first node showing "2", which this test relies on being the month choice.
        rule.onAllNodesWithText("2")[0].performClick()
        // onLast targets the last scrollable list in the dialog, which is the one scrolled to
        // "30".
        rule.onAllNodes(hasScrollToIndexAction()).onLast().performScrollToNode(hasText("30"))
        rule.onNodeWithText("30").performClick()
        rule.onNodeWithText("确定").performClick()
        settle { runBlocking { preferences.preferencesFlow.first().birthDate != null } }
        rule.onNodeWithText("2000年2月29日").assertExists()
        val birthDate = java.util.Calendar.getInstance().apply { timeInMillis = runBlocking { preferences.preferencesFlow.first().birthDate!! } }
        // Calendar.MONTH counts from zero, so 1 here is February, the month shown as 2月.
        assertEquals(listOf(2000, 1, 29), listOf(birthDate.get(java.util.Calendar.YEAR), birthDate.get(java.util.Calendar.MONTH), birthDate.get(java.util.Calendar.DAY_OF_MONTH)))

        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("语音播报"))
        // The switch is found as the toggleable node next to the row's text, because the text node
        // itself is not the switch.
        rule.onNode(isToggleable() and hasAnySibling(hasText("语音播报"))).performSemanticsAction(SemanticsActions.OnClick)
        settle { server.users[id]!!.preferences["voice_broadcast_enabled"] != null }
        // A single tap leaves the setting false both on the server and in the local preferences.
        assertEquals(false, server.users[id]!!.preferences["voice_broadcast_enabled"].asBoolean)
        assertEquals(false, runBlocking { preferences.preferencesFlow.first().voiceBroadcast })

        // the diagnostics switch shows while logged in and sets the log upload
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("诊断与用量信息"))
        rule.onNodeWithText("诊断与用量信息").performSemanticsAction(SemanticsActions.OnClick)
        // Only the local preference flow is checked for this switch. Nothing is read from the
        // server.
        settle { runBlocking { !preferences.primaryFlow.first() } }
        assertEquals(false, runBlocking { preferences.primaryFlow.first() })

        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("未设置昵称"))
        rule.onNodeWithText("未设置昵称").performClick()
        // The header with no nickname set routes to "settings/account".
        assertEquals("settings/account", route)
        // This class has no teardown that clears preferences, so the test clears them itself. The
        // call is skipped if an earlier assertion fails.
        runBlocking { preferences.clear() }
    }

    @Test
    fun usageGuideShowsItsSectionsAndGoesBack() {
        var back = false
        rule.setContent { UsageGuideScreen { back = true } }
        rule.onNodeWithText("🔹 入门核心逻辑").assertExists()
        rule.onNodeWithText("1. 形象虚拟互动（任务中心核心功能）").assertExists()
        // The guide's back arrow is found by its content description "返回".
        rule.onNodeWithContentDescription("返回").performClick()
        assertTrue(back)
    }
}
