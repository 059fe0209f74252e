/*
 * Mounts the app's real navigation graph on MainActivity, starting at the muscle list route. The
 * test then walks from the list to a muscle's detail route and back. The NavHost is set on the UI
 * thread and replaces the activity's own content, so only the knowledge routes are reachable.
 */
package ui.knowledge

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.auth.ui.NavGraphRoutes
import com.ixtevel.android.MainActivity
import org.junit.Rule
import testing.settled
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KnowledgeRoutesTest {
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = settled(rule)

    private fun waitFor(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun muscleListRouteOpensTheDetailRouteWithHiltsViewModelAndBack() {
        // setContent must run on the activity's UI thread.
        rule.runOnUiThread {
            val activity = rule.activity
            activity.setContent {
                val navController = rememberNavController()
                // NavGraphRoutes receives 2, the activity's mivaTroManager and authManager, and
                // the nav controller.
                NavHost(navController, "knowledge/muscle_list", builder = NavGraphRoutes(2, activity.mivaTroManager, navController, activity, activity.authManager))
            }
        }
        // Lazy lists compose only the rows near the viewport, so the list is scrolled until the
        // row exists before it is tapped.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("背阔肌"))
        rule.onNodeWithText("背阔肌").performClick()
        waitFor("Latissimus Dorsi · 背部")
        // The list title is gone, which shows that the detail route replaced the list rather than
        // being layered on top of it.
        rule.onNodeWithText("肌肉知识").assertDoesNotExist()
        rule.onNodeWithContentDescription("返回").performClick()
        waitFor("肌肉知识")
    }
}
