package app.history

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onSiblings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import app.data.WorkoutSessionRepository
import com.ixtevel.android.AppSingletonComponent
import com.ixtevel.android.IxteVelApp
import com.ixtevel.android.MainActivity
import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.model.WorkoutSession
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import testing.settled
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class WorkoutDetailRouteTest {
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = settled(rule)

    private val repository get() = ((rule.activity.application as IxteVelApp).generatedComponent() as AppSingletonComponent)
        .workoutDataStoreProvider.get() as WorkoutSessionRepository

    private fun waitFor(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private val session = System.currentTimeMillis().let { now ->
        WorkoutSession(activity = WorkoutActivity.STRENGTH_TRAINING, startedAt = now - 600_000, endedAt = now,
            totalWorkSeconds = 500.0, totalRestSeconds = 100.0, activeCaloriesKcal = 88.0,
            segments = listOf(WorkoutPhaseSegment(phase = WorkoutPhase.WORKING, startTime = now - 600_000, durationSeconds = 45.0,
                setLog = SetLogEntry("barbell_squat", "杠铃深蹲", 80.0, 8))))
    }

    @After fun deleteSaved() = runBlocking { repository.deleteSessionById(session.id) }

    /** Opens today's session from the history tab, as the app does: the detail, then delete with its confirmation. */
    private fun openDetail() {
        runBlocking { repository.saveSession(session) }
        waitFor("同意")
        rule.onNodeWithText("同意").performClick()
        waitFor("记录")
        rule.onNodeWithText("记录").performClick()
        waitFor("活动类型")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(WorkoutActivity.STRENGTH_TRAINING.displayName))
        rule.onNodeWithText(WorkoutActivity.STRENGTH_TRAINING.displayName).performClick()
        waitFor("训练详情")
    }

    @Test
    fun savedSessionOpensItsDetailAndDeleteRemovesItAndGoesBack() {
        openDetail()
        waitFor("杠铃深蹲")
        rule.onNodeWithText("88").assertExists()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("删除本次记录"))
        rule.onNodeWithText("删除本次记录").performClick()
        waitFor("确定删除这次训练吗？删除后无法恢复。")
        rule.onNodeWithText("删除").performClick()
        waitFor("这一天没有运动记录")
        assertNull(runBlocking { repository.getSessionById(session.id) })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHeaderDrawsOnTheActivitysColour() {
        openDetail()
        val name = rule.onAllNodesWithText(session.activityName).onFirst().fetchSemanticsNode().boundsInWindow
        val view = rule.activity.window.decorView
        val screen = rule.runOnIdle { Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) } }
        // just before the name: the gap after the activity's icon
        assertEquals(session.activity.chartColor.toArgb(), screen.getPixel(name.left.toInt() - 4, name.center.y.toInt()))
    }

    @Test
    fun anEditedSetIsSavedAndShown() {
        openDetail()
        waitFor("杠铃深蹲")
        rule.onNodeWithText("杠铃深蹲").performClick()
        waitFor("修改本组")
        // the reps stepper's plus, after its minus
        rule.onNodeWithText("次数").onSiblings().filter(hasClickAction()).onLast().performClick()
        rule.onNodeWithContentDescription("完成").performClick()
        rule.waitUntil(5_000) { runBlocking { repository.getSessionById(session.id) }!!.segments[0].setLog?.reps == 9 }
        waitFor("9")
        assertEquals(80.0, runBlocking { repository.getSessionById(session.id) }!!.segments[0].setLog?.weightKg)
    }

    /**
     * The detail's share button opens the preview with the session's card and the share targets.
     * A target's capture of the card layer gives no bitmap under the host (see ShareCardTest), so
     * the hand-off to ShareManager is not reached here.
     */
    @Test
    fun shareButtonOpensThePreviewOfTheSessionsCard() {
        openDetail()
        rule.onNodeWithContentDescription("分享").performClick()
        waitFor("分享预览")
        rule.onAllNodesWithText("88").onFirst().assertExists()
        rule.onNodeWithText("微信").assertExists()
    }
}
