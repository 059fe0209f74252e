/*
 * Launches MainActivity, accepts the "同意" prompt, opens the "设置" tab and walks through its rows
 * against a local AppServer. Helpers wait for text to appear or disappear, scroll the tab's list
 * to a row before tapping it, and go back through the activity's back dispatcher. The first test
 * opens each row's screen and checks that its changes reach preferences, the workout tab and the
 * theme colour. The second logs in with a phone code, sends feedback, renames twice and logs out.
 * Teardown stops the server, logs out and clears preferences.
 */
package app.settings.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import app.data.UserPreferences
import app.settings.theme.ThemeOption
import com.ixtevel.android.MainActivity
import com.tencentcloudapi.cls.android.ClsDataAPI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.AppServer
import testing.settle
import testing.settled

/** The settings tab of the launched app: each row opens its screen, and the header follows the log-in. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {
    val rule = createAndroidComposeRule<MainActivity>()
    /**
     * settled wraps the activity rule in the chain JUnit runs.
     */
    @get:Rule val chain = settled(rule)

    private val server = AppServer().start()
    /**
     * A getter, so each access builds a new UserPreferences on the current activity.
     */
    private val preferences get() = UserPreferences(rule.activity)

    @After
    fun stop() {
        server.stop()
        rule.activity.authManager.logout()
        runBlocking { preferences.clear() }
    }

    /**
     * Each wait is labelled with the text it waits for and fails after 5 s.
     */
    private fun waitFor(text: String) = rule.waitUntil(text, 5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    private fun gone(text: String) = rule.waitUntil("no $text", 5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    private fun scrollTo(text: String) =
        rule.waitUntil(text, 5_000) { runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text)) }.isSuccess }

    private fun tap(text: String) {
        scrollTo(text)
        // Triggers the node's click action directly instead of a touch, so the row only has to be
        // composed, not fully on screen.
        rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun back() = rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    private fun settingsTab() {
        waitFor("同意")
        rule.onNodeWithText("同意").performClick()
        waitFor("设置")
        rule.onNodeWithText("设置").performClick()
        // The header shows "注册/登录" while no one is logged in.
        waitFor("注册/登录")
    }

    @Test
    fun everyRowOpensItsScreenAndTheirWorkReachesTheApp() {
        settingsTab()
        rule.onNodeWithText("自建食物").assertDoesNotExist()
        tap("关于本站") // its route is registered nowhere: the tap stays on the tab
        assertFalse(rule.activity.isFinishing)
        // Each pair is a row and a text expected on the screen it opens. Going back must remove
        // that text again.
        for ((row, screen) in listOf("注册/登录" to "获取验证码", "意见反馈" to "获取验证码", "蓝牙设备" to "扫描设备", "使用指南" to "🔹 入门核心逻辑")) {
            tap(row)
            waitFor(screen)
            back()
            gone(screen)
        }
        // Opening either agreement row hides the other row, and going back shows it again.
        for ((row, other) in listOf("用户协议" to "隐私政策", "隐私政策" to "用户协议")) {
            tap(row)
            gone(other)
            back()
            waitFor(other)
        }

        tap("休息提醒设置")
        waitFor("组间休息超时提醒")
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(60f) }
        // The slider value of 60 has to reach the stored rest reminder config.
        settle { runBlocking { preferences.getRestReminderConfig().thresholdSeconds } == 60 }
        assertEquals(60, runBlocking { preferences.getRestReminderConfig().thresholdSeconds })
        back()
        gone("组间休息超时提醒")

        // The display name of the first enabled activity. The loop switches it off, then back on.
        val first = runBlocking { preferences.getSettings().enabledActivities.first().displayName }
        for (expected in listOf(false, true)) {
            tap("活动管理")
            waitFor("已开启")
            scrollTo(first)
            rule.onNode(isToggleable() and hasAnySibling(hasText(first))).performSemanticsAction(SemanticsActions.OnClick)
            // Waits until the stored list contains the name exactly when expected is true, then
            // checks the workout tab under "全部运动" the same way.
            rule.waitUntil("$first stored", 5_000) { runBlocking { first in preferences.getSettings().enabledActivities.map { it.displayName } } == expected }
            back()
            waitFor("锻炼")
            rule.onNodeWithText("锻炼").performClick()
            waitFor("全部运动")
            rule.waitUntil("$first on the tab", 5_000) { rule.onAllNodesWithText(first).fetchSemanticsNodes().isNotEmpty() == expected }
            rule.onNodeWithText("设置").performClick()
        }

        tap("主题颜色")
        waitFor("元气橙")
        rule.onNodeWithText("元气橙").performClick()
        back()
        waitFor("锻炼")
        rule.onNodeWithText("锻炼").performClick()
        waitFor("全部运动")
        val layout = mutableListOf<TextLayoutResult>()
        // Each poll clears the list and asks again for the layout of "全部运动", until its text colour
        // equals ORANGE's colour.
        rule.waitUntil(5_000) {
            layout.clear()
            rule.onNodeWithText("全部运动").performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layout) }
            layout.single().layoutInput.style.color == ThemeOption.ORANGE.color()
        }
    }

    @Test
    fun theHeaderFollowsTheLogInAndOutAndFeedbackIsSent() {
        settingsTab()
        tap("注册/登录")
        waitFor("获取验证码")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("13700002468")
        rule.onNodeWithText("获取验证码").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("验证码：", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The code is displayed on screen after "验证码：". Everything after the full-width colon is
        // taken as the code.
        val code = rule.onNodeWithText("验证码：", substring = true).fetchSemanticsNode()
            .config[SemanticsProperties.Text].first().text.substringAfter("：")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput(code)
        // Matching on the Button role picks the login button over other text that contains "登录".
        rule.onNode(hasText("登录") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)).performClick()
        // When logged in, the header shows "数据已同步".
        rule.waitUntil(10_000) { rule.onAllNodesWithText("数据已同步").fetchSemanticsNodes().isNotEmpty() }

        val queued = ClsDataAPI.sharedInstance(rule.activity).queued
        queued.clear()
        tap("意见反馈")
        waitFor("请描述您遇到的问题或建议...")
        rule.onNodeWithText("请描述您遇到的问题或建议...").performTextInput("计时器不准")
        rule.onNodeWithText("提交").performClick()
        // The shared queue is searched by content rather than with single(), because the app may
        // log other entries at the same time.
        settle { queued.any { it.second.contents["content"] == "计时器不准" } }
        assertEquals("user_feedback", queued.single { it.second.contents["content"] == "计时器不准" }.second.contents["message"])
        // "使用指南" reappearing shows that submitting returned to the settings tab.
        waitFor("使用指南")

        tap("数据已同步")
        // Two nickname changes in a row: each is kept on the screen, in the settings and on the server.
        val profile = server.users.values.single { it.phone == "13700002468" }.profile
        for (name in listOf("晨跑的林", "林·夜跑")) {
            rule.onNodeWithText("昵称").performClick()
            rule.onNode(hasSetTextAction()).performTextReplacement(name)
            rule.onNodeWithText("保存").performClick()
            // Each name must reach both the stored settings and the server profile before it is
            // checked on screen.
            settle { runBlocking { preferences.getSettings().nickname } == name && profile["nickname"]?.asString == name }
            assertEquals(name to name, runBlocking { preferences.getSettings().nickname } to profile["nickname"].asString)
            waitFor(name)
        }
        tap("登出")
        // After logging out, the header goes back to "注册/登录", and it opens the code login screen
        // again.
        waitFor("注册/登录")
        tap("注册/登录")
        waitFor("获取验证码")
    }
}
