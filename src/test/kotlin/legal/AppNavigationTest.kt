package legal

import android.Manifest
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.ixtevel.android.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppNavigationTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun waitFor(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun agreeingOpensTheDashboardAndTheBottomBarSwitchesTabs() {
        waitFor("同意")
        rule.onNodeWithText("锻炼").assertDoesNotExist()
        rule.onNodeWithText("同意").performClick()
        waitFor("0 steps")
        assertEquals(2, rule.activity.mivaTroManager.acceptedVersion)

        rule.onNodeWithText("锻炼").performClick()
        waitFor("全部运动")
        rule.onNodeWithText("全部运动").performClick()
        waitFor("选择运动")
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("全部运动")
        rule.onNodeWithText("记录").performClick()
        waitFor("活动类型")
        rule.onNodeWithText("设置").performClick()
        waitFor("未设置昵称")
        rule.onNodeWithText("看板").performClick()
        waitFor("0 steps")
    }

    @Test
    fun dashboardLinksOpenTheExerciseListAndTheFoodLog() {
        waitFor("同意")
        rule.onNodeWithText("同意").performClick()
        waitFor("0 steps")
        rule.onNodeWithText("Normal").performClick()
        waitFor("动作库")
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Log meal")
        shadowOf(rule.activity).grantPermissions(Manifest.permission.CAMERA)
        rule.onNodeWithText("Log meal").performScrollTo().performClick()
        waitFor("暂无饮食记录")
    }

    @Test
    fun decliningLeavesTheApp() {
        waitFor("不同意")
        rule.onNodeWithText("不同意").performClick()
        assertTrue(rule.activity.isFinishing)
    }
}
