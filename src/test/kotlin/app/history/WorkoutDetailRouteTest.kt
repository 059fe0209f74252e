/*
 * End-to-end tests that start MainActivity with the app's dependency graph and reach the
 * WorkoutSessionRepository and the heart-rate manager through the app component. Each test first
 * accepts the consent screen. It then either opens today's saved strength session from the history
 * tab or starts a workout from the workout tab, and checks both the screen and what the repository
 * holds afterwards. After each test, every stored session is read over the full time range and
 * deleted.
 */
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
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.performScrollTo
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCharacteristic
import com.ixtevel.android.bluetooth.HeartRateBluetoothManager
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import com.ixtevel.android.storage.AppDatabase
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class WorkoutDetailRouteTest {
    val rule = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = settled(rule)

    /**
     * These are getters, so each use reads the component of the activity running at that moment.
     */
    private val component get() = (rule.activity.application as IxteVelApp).generatedComponent() as AppSingletonComponent
    private val repository get() = component.workoutDataStoreProvider.get() as WorkoutSessionRepository
    /**
     * The range 0 to Long.MAX_VALUE covers every start time, so this returns all stored sessions.
     */
    private fun saved() = runBlocking { repository.getSessionsBetween(0, Long.MAX_VALUE) }

    private fun waitFor(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Built from the current time when the test instance is made, so the session ends now and is
     * listed under today in the history tab.
     */
    private val session = System.currentTimeMillis().let { now ->
        WorkoutSession(activity = WorkoutActivity.STRENGTH_TRAINING, startedAt = now - 600_000, endedAt = now,
            totalWorkSeconds = 500.0, totalRestSeconds = 100.0, activeCaloriesKcal = 88.0,
            segments = listOf(WorkoutPhaseSegment(phase = WorkoutPhase.WORKING, startTime = now - 600_000, durationSeconds = 45.0,
                setLog = SetLogEntry("barbell_squat", "杠铃深蹲", 80.0, 8))))
    }

    /**
     * Removes every stored session, including those a workout in the test saved, so no test sees
     * another's data.
     */
    @After fun deleteSaved() = runBlocking { saved().forEach { repository.deleteSessionById(it.id) } }

    /** Agrees, then opens the named activity from the workout tab. */
    private fun openWorkout(name: String) {
        // Both openWorkout and openDetail accept the consent first, since each test starts on it.
        waitFor("同意")
        rule.onNodeWithText("同意").performClick()
        waitFor("锻炼")
        rule.onNodeWithText("锻炼").performClick()
        waitFor("全部运动")
        // The list is scrolled to the name first, so the item is composed and can be clicked.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(name))
        rule.onNodeWithText(name).performClick()
    }

    /** Opens today's session from the history tab, as the app does: the detail, then delete with its confirmation. */
    private fun openDetail() {
        // Saved before the consent tap, so the history tab already has the session when it opens.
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
        // 88 is the session's activeCaloriesKcal of 88.0, shown without decimals.
        rule.onNodeWithText("88").assertExists()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("删除本次记录"))
        rule.onNodeWithText("删除本次记录").performClick()
        waitFor("确定删除这次训练吗？删除后无法恢复。")
        rule.onNodeWithText("删除").performClick()
        // Back on the history tab, the day must now show that it has no sessions.
        waitFor("这一天没有运动记录")
        assertNull(runBlocking { repository.getSessionById(session.id) })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theHeaderDrawsOnTheActivitysColour() {
        openDetail()
        // Takes the first node with the activity's name as the header's name.
        val name = rule.onAllNodesWithText(session.activityName).onFirst().fetchSemanticsNode().boundsInWindow
        val view = rule.activity.window.decorView
        // Draws the decor view into a bitmap on the idle UI thread. The test's native graphics
        // mode makes the drawn pixels real colours.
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
        // The edit is saved asynchronously, so this waits until the stored first set has 9 reps,
        // one more than 8. The weight must stay at 80.0.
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

    @Test @Config(qualifiers = "w411dp-h891dp") // a screen tall enough for the start button
    fun aJumpRopeSavesTheCaloriesItsScreenShowed() {
        openWorkout("跳绳")
        waitFor("消耗热量")
        rule.onNodeWithContentDescription("Start").performClick()
        Thread.sleep(6100) // six seconds on the workout's clock: 1 kcal at 10 MET and 70 kg
        // Runs the main looper a second ahead so the screen's timer ticks. 10 MET × 70 kg × 6/3600
        // h is about 1.17 kcal, which the screen shows as 1.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        rule.onNode(hasText("1") and hasAnySibling(hasText("消耗热量"))).assertExists()
        rule.onNodeWithContentDescription("Finish").performClick()
        rule.waitUntil(5_000) { saved().isNotEmpty() }
        // The saved value must equal the shown 1 exactly, not the unrounded 1.17.
        assertEquals(1.0, saved().single().activeCaloriesKcal, 0.0)
    }

    /** Every strap reading during a strength workout, repeats included, is saved with it, and 停止 opens the saved session's detail. */
    @Test
    fun aStrengthWorkoutWithAStrapSavesItsHeartRateAndOpensItsDetail() {
        // Cast to the concrete manager so that its gattCallback can be fed readings directly.
        val manager = component.heartRateBluetoothManagerProvider.get() as HeartRateBluetoothManager
        // Connecting to any device address yields a BluetoothGatt to pass along with each reading.
        val gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55").connectGatt(rule.activity, false, manager.gattCallback)
        val measurement = BluetoothGattCharacteristic(HeartRateBluetoothManager.HEART_RATE_MEASUREMENT_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        // 8-bit BPM, as the strap notifies it
        fun reading(bpm: Int) = manager.gattCallback.onCharacteristicChanged(gatt, measurement, byteArrayOf(0, bpm.toByte()))
        openWorkout("力量锻炼")
        reading(118) // before the start: not the session's
        waitFor("118 bpm")
        rule.onNodeWithContentDescription("开始").performClick()
        for (bpm in listOf(118, 118, 126)) reading(bpm) // repeats are readings too
        waitFor("126 bpm")
        rule.onNodeWithContentDescription("暂停").performClick()
        rule.onNodeWithContentDescription("停止").performClick()
        // A write held elsewhere for a second delays the save: the detail must still open on the saved session.
        val db = AppDatabase.create(rule.activity).openHelper.writableDatabase
        // The latch makes sure the transaction is open before 确定 is tapped, so the app's save runs
        // into the held write.
        val held = CountDownLatch(1)
        thread { db.beginTransaction(); held.countDown(); Thread.sleep(1000); db.endTransaction() }
        held.await()
        rule.onNodeWithText("确定").performClick()
        waitFor("平均心率")
        // The three samples sum to 362, and 362 / 3 is 120.67. The stored average is expected as
        // the whole part, 120, and the maximum as 126. The 118 read before the start is not among
        // the samples.
        waitFor("120")
        assertEquals(listOf(118, 118, 126), saved().single().heartRateSamples.map { it.bpm })
        assertEquals(listOf(120, 126), saved().single().let { listOf(it.avgHeartRate, it.maxHeartRate) })
    }

    @Test
    fun theSystemBackOnARecordingIndoorRunAsksFirstAndContinueKeepsIt() {
        openWorkout("室内跑步")
        rule.onNodeWithText("开始").performScrollTo().performClick()
        waitFor("暂停")
        // Sends a system back through the activity's dispatcher, as a back gesture would.
        rule.activityRule.scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("结束跑步？")
        // Continuing must keep the run recording, so the 结束 button is still there.
        rule.onNodeWithText("继续").performClick()
        rule.onNodeWithText("结束").performScrollTo().assertExists()
    }
}
