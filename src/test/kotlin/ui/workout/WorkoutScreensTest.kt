/*
 * Tests the workout tab and two workout screens against real view models, one shared recorder and
 * a database-backed repository. Saved sessions are read back through UserPreferences' sessions
 * flow, and @After deletes only those created since this instance was built. The strength test
 * logs two sets through bottom sheets and the exercise picker, then checks which sets and what
 * total volume the saved session holds.
 */
package ui.workout

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import app.data.WorkoutSessionRepository
import com.google.gson.Gson
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.model.ActivityConfig
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.storage.AndroidKeyStoreStandIn
import com.ixtevel.android.storage.SecureStorage
import com.ixtevel.android.sync.ProfileSyncService
import com.ixtevel.android.theme.ThemeManager
import com.ixtevel.android.ui.workout.WorkoutScreenViewModel
import com.ixtevel.android.utils.AvatarCacheManager
import com.ixtevel.android.storage.AppDatabase
import com.ixtevel.android.bluetooth.HeartRateBluetoothManager
import com.ixtevel.android.notification.RestReminderManager
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel
import com.ixtevel.android.ui.workout.GenericWorkoutViewModel
import com.ixtevel.android.workout.VoiceAnnouncer
import com.ixtevel.android.workout.WorkoutSessionRecorder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.withComposeActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
class WorkoutScreensTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withComposeActivity(rule)

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val repository by lazy { WorkoutSessionRepository(AppDatabase.create(context).workoutSessionDao()) }
    private val recorder by lazy { WorkoutSessionRecorder(VoiceAnnouncer(context, UserPreferences(context))) }

    /**
     * Reads the sessions once from UserPreferences' flow and does not wait for later updates.
     */
    private fun savedSessions() = runBlocking { UserPreferences(context).workoutSessionsFlow.first() }
    /**
     * Taken when JUnit builds the instance for the test, before anything is saved.
     */
    private val started = System.currentTimeMillis()

    /** The database instance outlives the test's application: delete the sessions this test saved. */
    @After
    fun deleteSaved() = runBlocking { savedSessions().filter { it.createdAt >= started }.forEach { repository.deleteSessionById(it.id) } }

    @Test
    fun workoutTabListsTheEnabledActivitiesAndOpensTheTappedOne() {
        // Must run before the SecureStorage built on the next lines.
        AndroidKeyStoreStandIn.install()
        val prefs = UserPreferences(context)
        val sync = ProfileSyncService(AuthManager(SecureStorage(context), prefs, AvatarCacheManager(context)), prefs, Gson())
        // Yoga and strength training are enabled and hiking is disabled. The screen should list
        // only the enabled activities.
        runBlocking { prefs.saveActivityConfigs(listOf(ActivityConfig("yoga", true), ActivityConfig("hiking", false), ActivityConfig("strengthTraining", true))) }
        var route = ""
        try {
            rule.setContent { WorkoutScreen({ route = it }, WorkoutScreenViewModel(prefs, ThemeManager(prefs, sync))) }
            rule.waitUntil(5_000) { rule.onAllNodesWithText("瑜伽").fetchSemanticsNodes().isNotEmpty() }
            // 徒步 (hiking) is disabled, so it has no entry.
            rule.onNodeWithText("徒步").assertDoesNotExist()
            rule.onNodeWithText("力量锻炼").performClick()
            // The config id strengthTraining is routed as "workout/strength_training".
            assertEquals("workout/strength_training", route)
            rule.onNodeWithText("瑜伽").performClick()
            assertEquals("workout/yoga", route)
        } finally {
            // Clears the saved activity configs even if an assertion fails, so other tests see the
            // defaults.
            runBlocking { prefs.clear() }
        }
    }

    @Test
    fun yogaStartedPausedResumedAndStoppedIsSaved() {
        val viewModel = GenericWorkoutViewModel(recorder, repository)
        var closed = false
        rule.setContent { GenericWorkoutScreen("yoga", { closed = true }, viewModel) }
        rule.onNodeWithContentDescription("Start").performClick()
        Thread.sleep(1100) // a second on the workout's clock
        // The sleep moves the wall clock and the idle moves the looper clock by a second, so the
        // display shows 00:01.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        rule.onNodeWithText("00:01").assertExists()
        rule.onNodeWithContentDescription("Play/Pause").performClick()
        // The same Play/Pause control toggles between paused and recording.
        assertTrue(viewModel.uiStateFlow.value.isPaused)
        rule.onNodeWithContentDescription("Play/Pause").performClick()
        assertTrue(!viewModel.uiStateFlow.value.isPaused && viewModel.uiStateFlow.value.isRecording)
        rule.onNodeWithContentDescription("Finish").performClick()
        // Finish closes the screen at once, and the save is awaited afterwards.
        assertTrue(closed)
        rule.waitUntil(5_000) { savedSessions().any { it.activity == WorkoutActivity.YOGA } }
    }

    @Test
    fun strengthWorkoutWithTwoLoggedSetsIsSavedAndOpened() {
        val preferences = UserPreferences(context)
        val viewModel = CoreWorkoutViewModel(recorder, repository, HeartRateBluetoothManager(context), preferences, RestReminderManager(context, preferences))
        var opened = ""
        rule.setContent { CoreWorkoutScreen({}, { opened = it }, null, viewModel) }
        // The workout is started and then paused before each set is logged. The second set follows
        // the same order.
        rule.onNodeWithContentDescription("开始").performClick()
        rule.onNodeWithContentDescription("暂停").performClick()
        // First set: the preselected squat at 2 kg (four 0.5 kg steps) and 12 reps.
        rule.onNodeWithText("—").performClick()
        // Bottom sheets take their clicks as semantics actions (touches land on the window below).
        repeat(4) { rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("kg") and !hasClickAction()) and !hasContentDescription("完成")).onLast().performSemanticsAction(SemanticsActions.OnClick) }
        // The newest sheet's confirm button is the last node described 完成.
        rule.onAllNodesWithContentDescription("完成").onLast().performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("2").assertExists()
        // Logs the set with 2 kg and 12 reps.
        rule.onNodeWithContentDescription("完成").performClick()
        rule.onNodeWithContentDescription("开始").performClick()
        rule.onNodeWithContentDescription("暂停").performClick()
        // Second set: bench press from the picker's search results, same weight and reps.
        rule.onNodeWithText("barbell_squat").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("bench")
        rule.onNodeWithText("搜索结果", substring = true).assertExists()
        // The result row sits in a sheet, so it is clicked through its semantics action.
        rule.onNodeWithText("杠铃卧推").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithContentDescription("完成").performClick()
        // A set without an exercise is ignored: the bench press stays the last set.
        SetLogSubmitAction(null, "", 20.0, 10, 0, viewModel::logSet, mutableStateOf(false), mutableStateOf(false)).invoke()
        rule.onNodeWithContentDescription("停止").performClick()
        rule.onNodeWithText("确定").performClick()
        // The result comes once the save is done, on the main looper.
        rule.waitUntil(5_000) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); opened.isNotEmpty() && savedSessions().isNotEmpty() }
        val session = savedSessions().single { it.id == opened }
        // Only the two real sets are kept, in the order they were logged.
        assertEquals(listOf("barbell_squat", "barbell_bench_press"), session.segments.mapNotNull { it.setLog?.exerciseId })
        // Total volume is 2 kg × 12 reps × 2 sets = 48. The ignored 20 kg × 10 set would have
        // added 200.
        assertEquals(48.0, session.strengthStats!!.totalVolume, 0.001)
    }
}
