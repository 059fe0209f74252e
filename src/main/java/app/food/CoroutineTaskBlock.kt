/*
 * Runs one of several suspend jobs, chosen by an integer case id, against a single captured object
 * that each branch casts to the type it needs. Most branches wire a view model to a data source by
 * collecting a flow into a collector until the coroutine is cancelled. Others run one-shot work: a
 * shake animation, a login countdown, a worker call, a settings read, or loading a voice manifest
 * before draining an announcer queue. The caller must pair each id with an object of the matching
 * type, or the cast throws ClassCastException.
 */
package app.food

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import androidx.room.RoomSQLiteQuery
import androidx.work.CoroutineWorker
import app.data.SessionQueryCallable
import app.data.WorkoutSessionDaoImpl
import app.settings.ui.ActivityConfigCollector
import app.settings.ui.SettingsProfileLambda
import app.settings.ui.SettingsUiState
import com.ixtevel.android.model.AppSettings
import app.workout.playback.VoiceManifest
import com.ixtevel.android.food.FoodLogListViewModel
import com.ixtevel.android.ui.auth.LoginViewModel
import com.ixtevel.android.ui.history.HistoryViewModel
import com.ixtevel.android.ui.settings.ActivityManageViewModel
import com.ixtevel.android.ui.settings.ActivityManagementViewModel
import com.ixtevel.android.ui.settings.RestReminderViewModel
import com.ixtevel.android.ui.settings.SettingsViewModel
import com.ixtevel.android.ui.workout.ActivitySelectionViewModel
import com.ixtevel.android.ui.workout.WorkoutScreenViewModel
import com.ixtevel.android.workout.VoiceAnnouncer
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import ui.workout.ActivityConfigCollector as WorkoutSettingsCollector
import androidx.room.CoroutinesRoom
import androidx.work.impl.utils.futures.SettableFuture

class CoroutineTaskBlock(
    private val caseId: Int,
    private val captured: Any
) {
    /**
     * Suspends for as long as the chosen branch runs; collecting branches return only on
     * cancellation or an upstream error.
     */
    suspend fun run() {
        when (caseId) {

            0 -> {
                val viewModel = captured as FoodLogListViewModel
                viewModel.repository.initialize()
                FoodLogListViewModel.observeQueueState(viewModel)
            }
            1 -> {
                val offsetX = captured as MutableFloatState
                // Shake effect
                offsetX.floatValue = -10f
                // Four 50 ms pauses make the shake last about 200 ms before the offset is reset to
                // 0.
                delay(50)
                offsetX.floatValue = 10f
                delay(50)
                offsetX.floatValue = -8f
                delay(50)
                offsetX.floatValue = 8f
                delay(50)
                offsetX.floatValue = 0f
            }
            2 -> {
                val offsetX = captured as Animatable<Float, AnimationVector1D>
                // Shake effect
                offsetX.animateTo(-10f, tween(50))
                // Each animateTo suspends until its tween ends, so the moves play in order rather
                // than overlapping.
                offsetX.animateTo(10f, tween(50))
                offsetX.animateTo(-8f, tween(50))
                offsetX.animateTo(8f, tween(50))
                // A damping ratio below 1 lets the spring overshoot slightly before it settles at
                // 0.
                offsetX.animateTo(0f, spring(dampingRatio = 0.5f))
            }
            3 -> {
                val viewModel = captured as LoginViewModel
                val state = viewModel.loginStateFlow
                // A countdown that is already 0 or below skips the loop entirely.
                if (state.value.countdown > 0) {
                    delay(1000)
                    while (true) {
                        val currentState = state.value
                        val nextState = currentState.copy(countdown = currentState.countdown - 1)
                        // If another writer changed the state first, compareAndSet fails and the
                        // loop retries at once with the fresh value, without delaying. For
                        // example, a countdown of 3 ticks to 2, 1 and 0 one second apart, then
                        // breaks.
                        if (state.compareAndSet(currentState, nextState)) {
                            if (state.value.countdown <= 0) break
                            delay(1000)
                        }
                    }
                }
            }
            4 -> {
                val worker = captured as CoroutineWorker
                val flow = SettableFuture.create<androidx.work.ListenableWorker.Result>()
                // Catching Throwable means any failure from doWork is stored in the future instead
                // of escaping run.
                try {
                    val result = worker.doWork()
                    flow.set(result)
                } catch (e: Throwable) {
                    flow.setException(e)
                }
            }
            5 -> {
                val viewModel = captured as HistoryViewModel
                val sessionDao = viewModel.repository.dao as WorkoutSessionDaoImpl
                val sql = "SELECT * FROM workout_sessions ORDER BY startedAt DESC"
                // The query has no bind arguments, so the acquired statement is created with 0.
                val roomSQLiteQuery = RoomSQLiteQuery.acquire(sql, 0)
                // Room re-runs the query and emits a new list whenever the workout_sessions table
                // is invalidated; false means the query is not wrapped in a transaction.
                val flow = CoroutinesRoom.createFlow(
                        sessionDao.database,
                        false,
                        arrayOf("workout_sessions"),
                        SessionQueryCallable(sessionDao, roomSQLiteQuery, 1)
                )
                flow.collect(
                        ViewModelStateCollector(viewModel, 1)
                )
            }
            6 -> {
                val viewModel = captured as ActivityManageViewModel
                // Collects every preferences emission until the coroutine is cancelled.
                viewModel.preferencesManager.preferencesFlow.collect(ActivityConfigCollector(viewModel))
            }
            7 -> {
                val viewModel = captured as ActivityManagementViewModel
                viewModel.preferencesManager.preferencesFlow.collect(
                    ViewModelStateCollector(viewModel, 3)
                )
            }
            8 -> {
                val viewModel = captured as RestReminderViewModel
                // Takes only the first emission, so later preference changes do not update this
                // config.
                val settings = viewModel.preferencesManager.preferencesFlow.first()
                viewModel.mutableConfig.value = settings.restReminder
            }
            9 -> {
                val viewModel = captured as SettingsViewModel
                val settingsFlow = viewModel.preferencesManager.preferencesFlow
                val loginFlow = viewModel.authManager.isLoggedIn
                val profileFlow = viewModel.preferencesManager.primaryFlow
                
                val collector = ViewModelStateCollector(viewModel, 4)
                val transform = SettingsProfileLambda(viewModel, null)
                
                // The combined flow emits only after all three sources have emitted once, then
                // again on any change to one of them.
                combine(settingsFlow, loginFlow, profileFlow, transform as suspend (AppSettings, Boolean, Boolean) -> SettingsUiState).collect(collector)
            }
            10 -> {
                val viewModel = captured as ActivitySelectionViewModel
                viewModel.preferencesManager.preferencesFlow.collect(
                    ViewModelStateCollector(viewModel, 5)
                )
            }
            11 -> {
                val viewModel = captured as WorkoutScreenViewModel
                // Unlike the branches that use ViewModelStateCollector, this one uses the
                // workout-side ActivityConfigCollector, imported under an alias.
                viewModel.preferencesManager.preferencesFlow.collect(
                    WorkoutSettingsCollector(viewModel)
                )
            }
            else -> {
                // Every id outside 0 to 11, including negative ids, reaches this branch.
                val announcer = captured as VoiceAnnouncer
                try {
                    // Load manifest from assets
                    val inputStream = announcer.context.assets.open("voice_pack/speech_manifest.json")
                    val jsonString = inputStream.bufferedReader().use { it.readText() }

                    // Unknown keys in the manifest are ignored rather than failing the decode.
                    val json = Json { ignoreUnknownKeys = true }
                    val manifest = json.decodeFromString(VoiceManifest.serializer(), jsonString)

                    val profiles = manifest.profiles
                    
                    announcer.phraseAudioPaths = manifest.phraseAudioPaths

                    announcer.textToPhrase.clear()
                    // This builds a reverse map from spoken text to file name; if two files share
                    // the same text, the later entry wins.
                    manifest.phrases.forEach { (filename, text) ->
                        announcer.textToPhrase[text] = filename
                    }

                    // The current profile is kept if the manifest lists it; otherwise the first
                    // listed profile replaces it.
                    if (profiles.isNotEmpty()) {
                        if (profiles.none { it.id == announcer.voiceProfile }) {
                            announcer.voiceProfile = profiles.first().id
                            Log.i("VoiceAnnouncer", "Default profile not found, auto-selected: ${announcer.voiceProfile}")
                        }
                    } else {
                        Log.w("VoiceAnnouncer", "Manifest profiles list is empty")
                    }

                    announcer.initialized = true
                    Log.d(
                        "VoiceAnnouncer",
                        "Loaded voice manifest with ${manifest.phrases.size} phrases and ${profiles.size} profiles"
                    )
                } catch (e: Exception) {
                    Log.e("VoiceAnnouncer", "Failed to load voice manifest. Voice features will be disabled.", e)
                    // Any error in reading or parsing the manifest leaves the announcer
                    // uninitialized instead of propagating.
                    announcer.initialized = false
                }

                // The queue is consumed whether or not the manifest loaded.
                VoiceAnnouncer.consumeQueue(announcer)
            }
        }
    }
}
