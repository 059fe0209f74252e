package com.ixtevel.android.ui.workout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.UserPreferences
import app.data.WorkoutSessionRepository
import com.ixtevel.android.bluetooth.HeartRateBluetoothManager
import com.ixtevel.android.model.WorkoutPhase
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
import ui.workout.WorkoutResult
import javax.inject.Inject

@HiltViewModel
class CoreWorkoutViewModel @Inject constructor(
    private val sessionRecorder: WorkoutSessionRecorder,
    private val repository: WorkoutSessionRepository,
    private val heartRateManager: HeartRateBluetoothManager,
    private val preferencesManager: UserPreferences,
    private val restReminderManager: RestReminderManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(CoreWorkoutUiState())
    val uiState: StateFlow<CoreWorkoutUiState> = _uiState.asStateFlow()

    private var recordingJob: Job? = null
    private var sessionStartMillis = 0L
    private var lastTickMillis = 0L
    private var distanceMeters = 0.0

    // Body data from user profile
    private var bodyWeightKg = 70.0
    private var lastPauseMillis = 0L

    init {
        // Observe heart rate updates
        viewModelScope.launch {
            heartRateManager.currentHeartRate.collect { bpm ->
                _uiState.update { it.copy(heartRateBpm = bpm) }
            }
        }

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
        _uiState.update { it.copy(workoutResult = null) }
    }

    fun stopWorkout() {
        // Recording and the rest reminder stop before the state snapshot below is taken.
        recordingJob?.cancel()
        restReminderManager.cancelReminder()
        
        // Read before the state is replaced at the end, because the result needs its duration and
        // segments.
        val state = _uiState.value
        val session = sessionRecorder.endSession(null, distanceMeters)
        
        // endSession may return null; then nothing is saved and the result carries an empty
        // sessionId.
        if (session != null) {
            viewModelScope.launch {
                repository.saveSession(session)
            }
        }
        
        // Counts only WORKING segments, so WORKING, REST, WORKING gives 2; null segments give 0.
        val result = WorkoutResult(
            sessionId = session?.id ?: "",
            totalDurationSeconds = state.totalDurationSeconds,
            intervalsCompleted = state.segments.orEmpty()
                .filter { it.phase == WorkoutPhase.WORKING }
                .size,
            distanceMeters = distanceMeters
        )
        
        // Reset for the next workout; the result already holds the value.
        distanceMeters = 0.0
        // Replaces the whole state, so heart rate and theme fall back to defaults until their
        // flows next emit.
        _uiState.update { CoreWorkoutUiState(workoutResult = result) }
    }

    override fun onCleared() {
        recordingJob?.cancel()
    }
}
