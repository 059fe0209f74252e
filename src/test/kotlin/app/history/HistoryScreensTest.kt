/*
 * Drives HistoryScreen with a HistoryViewModel over a WorkoutSessionRepository. It saves two
 * strength sessions on different days of the current month and checks that the model marks both
 * days. It then taps the other day, opens its listed session and switches the labels to muscle
 * parts. Last, it steps the month back once and forward twice. Saved sessions are recorded in a
 * list so the After hook can delete them.
 */
package app.history

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.data.WorkoutSessionRepository
import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.storage.AppDatabase
import com.ixtevel.android.ui.history.HistoryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.knowledge.KnowledgeScreensTest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryScreensTest {
    /** The compose rule with ComponentActivity registered, as the knowledge tests set it up. */
    private val screens = KnowledgeScreensTest()
    @get:Rule val chain = screens.chain
    private val rule = screens.rule

    /**
     * This is a getter, so each read asks ApplicationProvider again. The repository is lazy and is
     * built only when the test first uses it.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val repository by lazy { WorkoutSessionRepository(AppDatabase.create(context).workoutSessionDao()) }

    private fun waitFor(text: String) = rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Each set becomes one 45-second working segment starting at the session's start. The session
     * ends 600_000 ms, ten minutes, after it starts.
     */
    private fun strengthSession(startedAt: Long, vararg sets: SetLogEntry) = WorkoutSession(
        activity = WorkoutActivity.STRENGTH_TRAINING, startedAt = startedAt, endedAt = startedAt + 600_000,
        totalWorkSeconds = 500.0, totalRestSeconds = 100.0, activeCaloriesKcal = 88.0,
        segments = sets.map { WorkoutPhaseSegment(phase = WorkoutPhase.WORKING, startTime = startedAt, durationSeconds = 45.0, setLog = it) })

    /** The database instance outlives the test: its sessions go. */
    private val saved = mutableListOf<WorkoutSession>()
    @After fun deleteSaved() = runBlocking { saved.forEach { repository.deleteSessionById(it.id) } }

    @Test
    fun monthMarksSessionDaysListsTheTappedDayLabelsMusclesAndMoves() {
        // Set to the tenth hour of today, so the session lies well inside the day.
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 10) }
        // a day of this month other than today
        val otherDay = day.clone() as Calendar
        // The other day is day 1 of the month, or day 2 when today is the 1st, so the two sessions
        // land on different days of the same month.
        otherDay.set(Calendar.DAY_OF_MONTH, if (day.get(Calendar.DAY_OF_MONTH) == 1) 2 else 1)
        // Today's session has no sets. The other day's session has one bench press set, which the
        // 部位 grouping is expected to show under 胸部.
        saved += strengthSession(day.timeInMillis)
        saved += strengthSession(otherDay.timeInMillis, SetLogEntry("barbell_bench_press", "杠铃卧推", 60.0, 10))
        runBlocking { saved.forEach { repository.saveSession(it) } }
        val model = HistoryViewModel(repository)
        var opened = ""
        rule.setContent { HistoryScreen(onWorkoutClick = { opened = it }, model = model) }
        // Waits until a day's one-session count is shown, a sign that the model has loaded.
        waitFor("1次运动")
        // workoutDates is compared as yyyy-MM-dd strings in the default time zone.
        val days = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        assertEquals(setOf(days.format(day.time), days.format(otherDay.time)), model.historyState.value.workoutDates)

        // Taps the other day's number. The header must then show that date in the M月d日 EEEE form
        // in the China locale.
        rule.onNodeWithText(otherDay.get(Calendar.DAY_OF_MONTH).toString()).performClick()
        rule.onNodeWithText(SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(otherDay.time)).assertExists()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(WorkoutActivity.STRENGTH_TRAINING.displayName))
        rule.onNodeWithText(WorkoutActivity.STRENGTH_TRAINING.displayName).performClick()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("活动类型"))
        // The tapped day lists only its own session, so single() must succeed, and the click must
        // hand that session's id to onWorkoutClick.
        assertEquals(model.historyState.value.sessions.single().id, opened)

        rule.onNodeWithText("活动类型").performClick()
        rule.onNodeWithText("部位").performClick()
        rule.onNodeWithText("胸部").assertExists()

        val month = SimpleDateFormat("yyyy年M月", Locale.CHINA)
        // One tap back shows last month. Two taps forward from there land one month after the
        // current one.
        rule.onNodeWithContentDescription("上个月").performClick()
        rule.onNodeWithText(month.format((day.clone() as Calendar).apply { add(Calendar.MONTH, -1) }.time)).assertExists()
        rule.onNodeWithContentDescription("下个月").performClick()
        rule.onNodeWithContentDescription("下个月").performClick()
        rule.onNodeWithText(month.format((day.clone() as Calendar).apply { add(Calendar.MONTH, 1) }.time)).assertExists()
    }
}
