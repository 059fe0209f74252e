/*
 * Checks on its own that the consent screen's decline button leads to the activity finishing. The
 * screen is given an onDecline callback from t0_2(rule.activity, 7).
 */
package mivatro

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.t0_2
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConsentScreenTest {
    /**
     * withComposeActivity registers ComponentActivity with the package manager before this rule
     * launches it.
     */
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain = withComposeActivity(rule)

    @Test
    fun declineLeavesTheApp() {
        rule.setContent { mivaTroScreen(onAgree = {}, onDecline = t0_2(rule.activity, 7)) }
        rule.onNodeWithText("不同意").performClick()
        assertTrue(rule.activity.isFinishing)
    }
}
