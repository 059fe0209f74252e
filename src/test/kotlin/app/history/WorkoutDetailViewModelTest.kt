/*
 * Tests WorkoutDetailViewModel against a Room-backed repository without any UI. The session id
 * arrives through a SavedStateHandle under the sessionId key, and the state moves from
 * SessionLoading to SessionSuccess or to SessionFailure. The delete test first starts
 * CoroutineTask in the model's scope with a callback. It then invokes the confirm action from
 * MultiActionLambda and waits for that callback.
 */
package app.history

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.data.WorkoutSessionRepository
import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.storage.AppDatabase
import com.ixtevel.android.ui.history.WorkoutDetailViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WorkoutDetailViewModelTest {
    private val repository = WorkoutSessionRepository(AppDatabase.create(ApplicationProvider.getApplicationContext()).workoutSessionDao())

    /**
     * Polls done for up to 5 seconds, running queued main-looper work every 10 ms, because
     * Robolectric runs the model's main-thread coroutines only when the looper is idled. On
     * timeout it returns quietly, and the assertion that follows reports the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
    }

    @Test
    fun detailLoadsTheSessionAndDeleteRemovesItAndGoesBack() {
        val session = WorkoutSession(activity = WorkoutActivity.STRENGTH_TRAINING, startedAt = 1_000, endedAt = 601_000,
            totalWorkSeconds = 500.0, totalRestSeconds = 100.0, activeCaloriesKcal = 88.0,
            segments = listOf(WorkoutPhaseSegment(phase = WorkoutPhase.WORKING, startTime = 1_000, durationSeconds = 45.0,
                setLog = SetLogEntry("barbell_squat", "杠铃深蹲", 80.0, 8))))
        runBlocking { repository.saveSession(session) }
        val model = WorkoutDetailViewModel(repository, SavedStateHandle(mapOf("sessionId" to session.id)))
        // Loading ends once the repository has answered, with either the session or nothing.
        waitUntil { model.sessionState.value != SessionLoading }
        assertEquals(SessionSuccess(session), model.sessionState.value)

        var back = false
        // Started first, and the looper is idled so that it is already waiting when the delete
        // happens. Its callback sets back.
        model.viewModelScope.launch { CoroutineTask(model) { back = true } }
        shadowOf(Looper.getMainLooper()).idle()
        // the confirm button's action: closes the dialog and deletes
        val confirm = androidx.compose.runtime.mutableStateOf(true)
        MultiActionLambda(0, model, confirm).invoke()
        waitUntil { back }
        // Checks two things at once: the callback ran, and the dialog state was set to false.
        assertEquals(true to false, back to confirm.value)
        assertNull(runBlocking { repository.getSessionById(session.id) })
    }

    @Test
    fun anUnknownSessionFailsToLoad() {
        // No session has the id "missing", so loading must end in SessionFailure rather than stay
        // in SessionLoading.
        val model = WorkoutDetailViewModel(repository, SavedStateHandle(mapOf("sessionId" to "missing")))
        waitUntil { model.sessionState.value != SessionLoading }
        assertEquals(SessionFailure, model.sessionState.value)
    }
}
