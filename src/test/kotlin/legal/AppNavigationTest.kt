/*
 * Drives the whole MainActivity through its Compose UI. The first screen is the consent screen,
 * then the dashboard, the bottom bar tabs and the dashboard's own links. Every step taps by
 * visible text and waits until an expected text appears, so steps that complete asynchronously are
 * given time. The rule is wrapped by settled so that leftover main-looper work from one test
 * cannot stall the next.
 */
package legal

import android.Manifest
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ixtevel.android.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import testing.settled
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppNavigationTest {
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = settled(rule)

    /**
     * Waits up to 5 seconds until at least one node shows the text, and fails the test otherwise.
     */
    private fun waitFor(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String, then: String) {
        rule.onNodeWithText(text).performClick()
        waitFor(then)
    }

    private fun back(then: String) {
        // Back is pressed through the activity's dispatcher, on the activity's thread, as a system
        // back would be.
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor(then)
    }

    @Test
    fun agreeingOpensTheDashboardAndTheBottomBarSwitchesTabs() {
        waitFor("同意")
        // The bottom bar is absent until consent is given.
        rule.onNodeWithText("锻炼").assertDoesNotExist()
        // "0 steps" is used as the marker that the dashboard is showing. Agreeing also stores 2 as
        // mivaTroManager's accepted version.
        tap("同意", "0 steps")
        assertEquals(2, rule.activity.mivaTroManager.acceptedVersion)

        tap("锻炼", "全部运动")
        tap("全部运动", "选择运动")
        // Back from the exercise picker returns to the exercise list.
        back("全部运动")
        tap("记录", "活动类型")
        tap("设置", "注册/登录")
        tap("看板", "0 steps")
        // Each tab of the bar is the only screen on the back stack: back leaves the app.
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun dashboardLinksOpenTheExerciseListAndTheFoodLog() {
        waitFor("同意")
        tap("同意", "0 steps")
        tap("Normal", "动作库")
        back("Log meal")
        // CAMERA is granted on the activity's shadow before the tap, so the test can wait directly
        // for the empty food-log text.
        shadowOf(rule.activity).grantPermissions(Manifest.permission.CAMERA)
        rule.onNodeWithText("Log meal").performScrollTo().performClick()
        waitFor("暂无饮食记录")
    }

    @Test
    fun aRemovedWidgetLeavesTheDashboardAtOnceAndIsAddedBack() {
        waitFor("同意")
        tap("同意", "0 steps")
        rule.onNodeWithContentDescription("More options").performClick()
        tap("Edit Dashboard", "Done")
        rule.onNodeWithContentDescription("Remove BMI").performClick()
        // The BMI widget disappears while still in edit mode, before Done is tapped.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("BMI").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Done").performClick()
        rule.onNodeWithContentDescription("More options").performClick()
        tap("Add Widget", "Tap to add")
        rule.onNodeWithText("BMI").performClick()
        // The re-added widget shows up with its "Collapse BMI" control.
        rule.waitUntil(5_000) { rule.onAllNodesWithContentDescription("Collapse BMI").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun decliningLeavesTheApp() {
        waitFor("不同意")
        rule.onNodeWithText("不同意").performClick()
        // Declining consent finishes the activity straight away.
        assertTrue(rule.activity.isFinishing)
    }
}
