/*
 * Hosts the app's NavGraphRoutes in a NavHost that replaces MainActivity's content, starting at
 * "dashboard". It then opens each listed route in turn and waits until that route's text appears.
 * Finally it pops back to the dashboard and waits for its step text.
 */
package app.auth.ui

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.ixtevel.android.MainActivity
import org.junit.Rule
import testing.settled
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The routes that no link of the start reaches in other tests, each opened in the app's own graph. */
@RunWith(RobolectricTestRunner::class)
class NavGraphRoutesTest {
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = settled(rule)

    /**
     * Each route is paired with a text that its screen renders. The consent route carries an
     * URL-encoded url query parameter.
     */
    private val screens = listOf(
        "settings/activity_manage" to "户外跑步，增强耐力和心肺功能", "settings/theme_picker" to "活力蓝",
        "settings/delete_account" to "注销须知",
        "food/capture" to "需要相机权限", "legal/consent/document?url=https%3A%2F%2Fexample.org&title=隐私政策" to "隐私政策",
        "knowledge/exercise_detail/barbell_bench_press" to "Barbell Bench Press", "workout/outdoor_walk" to "户外步行",
        "workout/core_training" to "乳酸阈", "workout/hiking" to "徒步", "workout/strength_training" to "冲刺",
        "workout/outdoor_cycle" to "户外骑车", "workout/indoor_cycle" to "室内骑车", "workout/pool_swimming" to "泳池游泳，全面提高心肺功能与全身力量",
        "workout/jump_rope" to "跳绳，增强心肺能力与协调性", "workout/stairs" to "爬楼锻炼，加强下肢力量与心肺耐力",
        "workout/yoga" to "瑜伽，提升柔韧性、平衡感与身心放松", "workout/meditation" to "冥想练习，帮助减压、集中注意力与情绪调节",
        "workout/generic/boxing" to "拳击，增强力量、耐力与灵敏度", "workout/indoor_run" to "步数", "workout/outdoor_run" to "户外跑步",
    )

    @Test
    fun everyRouteOpensItsScreen() {
        lateinit var nav: NavHostController
        // setContent runs on the UI thread. The NavHostController is captured so that the test can
        // navigate from outside the composition.
        rule.runOnUiThread {
            val activity = rule.activity
            activity.setContent {
                nav = rememberNavController()
                NavHost(nav, "dashboard", builder = NavGraphRoutes(2, activity.mivaTroManager, nav, activity, activity.authManager))
            }
        }
        rule.waitForIdle()
        for ((route, text) in screens) {
            // popUpTo("dashboard") keeps the back stack at the dashboard plus one screen, so the
            // single popBackStack at the end returns to the dashboard.
            rule.runOnUiThread { nav.navigate(route) { popUpTo("dashboard") } }
            // Each screen gets 5 s to show its text before the test fails.
            rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        }
        // back to the dashboard, so that no screen's work is left running when the activity goes
        rule.runOnUiThread { nav.popBackStack() }
        // "0 steps" on the dashboard shows that the back navigation has finished.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("0 steps").fetchSemanticsNodes().isNotEmpty() }
    }
}
