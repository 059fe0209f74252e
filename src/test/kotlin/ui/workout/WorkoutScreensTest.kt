package ui.workout

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.data.UserPreferences
import app.data.WorkoutSessionRepository
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.storage.AppDatabase
import com.ixtevel.android.ui.workout.GenericWorkoutViewModel
import com.ixtevel.android.workout.VoiceAnnouncer
import com.ixtevel.android.workout.WorkoutSessionRecorder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.knowledge.withComponentActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
class WorkoutScreensTest {
    val rule = createComposeRule()

    @get:Rule
    val chain: RuleChain = withComponentActivity(rule)

    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val repository by lazy { WorkoutSessionRepository(AppDatabase.create(context).workoutSessionDao()) }
    private val recorder by lazy { WorkoutSessionRecorder(VoiceAnnouncer(context, UserPreferences(context))) }

    private fun savedSessions() = runBlocking { UserPreferences(context).workoutSessionsFlow.first() }

    @Test
    fun yogaStartedPausedResumedAndStoppedIsSaved() {
        val viewModel = GenericWorkoutViewModel(recorder, repository)
        var closed = false
        rule.setContent { GenericWorkoutScreen("yoga", { closed = true }, viewModel) }
        rule.onNodeWithContentDescription("Start").performClick()
        rule.onNodeWithContentDescription("Play/Pause").performClick()
        assertTrue(viewModel.uiStateFlow.value.isPaused)
        rule.onNodeWithContentDescription("Play/Pause").performClick()
        assertTrue(!viewModel.uiStateFlow.value.isPaused && viewModel.uiStateFlow.value.isRecording)
        rule.onNodeWithContentDescription("Finish").performClick()
        assertTrue(closed)
        rule.waitUntil(5_000) { savedSessions().isNotEmpty() }
        assertEquals(WorkoutActivity.YOGA, savedSessions().single().activity)
    }
}
