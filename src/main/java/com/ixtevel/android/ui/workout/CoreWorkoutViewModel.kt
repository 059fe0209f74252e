package com.ixtevel.android.ui.workout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserPreferences
import app.data.WorkoutSessionRepository
import com.ixtevel.android.bluetooth.HeartRateBluetoothManager
import com.ixtevel.android.model.HeartRateSample
import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.notification.RestReminderManager
import com.ixtevel.android.workout.WorkoutSessionRecorder
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.workout.CoreWorkoutUiState
import ui.workout.SetLogCollector
import ui.workout.WorkoutActionHandler
import ui.workout.WorkoutSessionCoroutine
import ui.workout.WorkoutResult
import javax.inject.Inject

@HiltViewModel
class CoreWorkoutViewModel @Inject constructor(
    @JvmField val sessionRecorder: WorkoutSessionRecorder,
    private val repository: WorkoutSessionRepository,
    @JvmField val heartRateManager: HeartRateBluetoothManager,
    @JvmField val preferencesManager: UserPreferences,
    @JvmField val restReminderManager: RestReminderManager
) : ViewModel() {

    // The action handler, the collectors and the ticking coroutine write the state directly.
    @JvmField val uiState = MutableStateFlow(CoreWorkoutUiState())
    private val _uiState get() = uiState

    @JvmField var recordingJob: Job? = null
    @JvmField var sessionStartMillis = 0L
    @JvmField var lastTickMillis = 0L
    // The running calorie total (WorkoutSessionCoroutine adds to it while WORKING).
    @JvmField var distanceMeters = 0.0

    // Body data from user profile
    @JvmField var bodyWeightKg = 70.0
    @JvmField var lastPauseMillis = 0L
    @JvmField var totalVolumeKg = 0.0

    init {
        // Observe heart rate updates
        viewModelScope.launch {
            heartRateManager.currentHeartRate.collect { bpm ->
                _uiState.update { it.copy(heartRate = bpm) }
            }
        }
        // Each reading the strap sends, repeats included, goes into the active session's samples:
        // those after the last one seen, since the history flow may skip a list.
        viewModelScope.launch {
            var last = heartRateManager._history.value.lastOrNull()
            heartRateManager._history.collect { history ->
                history.drop(history.indexOfLast { it === last } + 1)
                    .forEach { sessionRecorder.heartRateSamples.add(HeartRateSample(it.timestamp, it.heartRate)) }
                last = history.lastOrNull() ?: last
            }
        }
        // Recorded segments and their set logs, and the max heart rate from the settings
        viewModelScope.launch { sessionRecorder.segments.collect(SetLogCollector(this@CoreWorkoutViewModel, 0)) }
        viewModelScope.launch { WorkoutSessionCoroutine(this@CoreWorkoutViewModel, null, 0).execute() }

        // Load user body weight
        viewModelScope.launch {
            preferencesManager.userProfile.collect { profile ->
                if (profile != null && profile.weight > 0f) {
                    bodyWeightKg = profile.weight.toDouble()
                }
            }
        }

        viewModelScope.launch {
            preferencesManager.isDarkMode.collect { isDark ->
                _uiState.update { it.copy(isDarkTheme = isDark) }
            }
        }
    }

    fun resetUiState() {
        // Clears only the result and leaves every other field as it is.
        _uiState.update { it.copy(finishedResult = null) }
    }

    // The screen's buttons: start, rest, resume after a rest, stop (WorkoutActionHandler kinds 0-3).
    fun startWorkout() { WorkoutActionHandler(this, 0).invoke() }
    fun startRest() { WorkoutActionHandler(this, 1).invoke() }
    fun resume() { WorkoutActionHandler(this, 2).invoke() }
    fun finish() { WorkoutActionHandler(this, 3).invoke() }

    /** Writes the set into the working segment just closed, or keeps it for the one still open. */
    fun logSet(entry: SetLogEntry) {
        app.auth.ui.ActionDispatcher(this, 9).invoke(entry)
    }

    fun saveEditedSegment(index: Int, edited: WorkoutPhaseSegment) {
        edited.setLog?.let { sessionRecorder.updateSetLog(index, it) }
    }

    fun stopWorkout() {
        // Recording and the rest reminder stop before the state snapshot below is taken.
        recordingJob?.cancel()
        restReminderManager.cancelReminder()
        
        // Read before the state is replaced at the end, because the result needs its duration and
        // segments.
        val state = _uiState.value
        val session = sessionRecorder.endSession(null, distanceMeters)
        
        // Counts only WORKING segments, so WORKING, REST, WORKING gives 2; null segments give 0.
        val result = WorkoutResult(
            sessionId = session?.id ?: "",
            totalDurationSeconds = state.totalDurationSeconds,
            setCount = state.segments.orEmpty()
                .filter { it.phase == WorkoutPhase.WORKING }
                .size,
            activeCaloriesKcal = distanceMeters
        )
        
        // Reset for the next workout; the result already holds the value.
        distanceMeters = 0.0
        // endSession may return null; then nothing is saved and the result carries an empty
        // sessionId. The result is published once the session is saved, since it opens the detail.
        // Replaces the whole state, so heart rate and theme fall back to defaults until their
        // flows next emit.
        viewModelScope.launch {
            session?.let { repository.saveSession(it) }
            _uiState.update { CoreWorkoutUiState(finishedResult = result) }
        }
    }

    override fun onCleared() {
        recordingJob?.cancel()
    }
}
