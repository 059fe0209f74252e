package com.ixtevel.android.ui.workout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.WorkoutSessionRepository
import app.support.CoroutineTask
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.workout.WorkoutSessionRecorder
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.workout.GenericWorkoutUiState
import ui.workout.copy
import javax.inject.Inject

@HiltViewModel
class GenericWorkoutViewModel @Inject constructor(
    val sessionRecorder: WorkoutSessionRecorder,
    private val repository: WorkoutSessionRepository
) : ViewModel() {

    /**
     * Built from the positional values 0, 0, false and false.
     */
    val uiState = MutableStateFlow(GenericWorkoutUiState(0, 0, false, false))
    val uiStateFlow: StateFlow<GenericWorkoutUiState> = uiState.asStateFlow()

    var recordingJob: Job? = null
    var sessionStartMillis = 0L
    var lastTickMillis = 0L
    var elapsedMillis = 0L

    /**
     * Fixed at 70 kg; this class never reads the user profile.
     */
    val bodyWeightKg = 70.0 // default

    // The steps of the merged lambdas (app/history/MultiActionLambda kinds 13-14, app/food/ActionLambda kind 7).
    fun startRecording(activityRawValue: String) {
        // An unrecognised raw value falls back to YOGA instead of failing.
        val activity = WorkoutActivity.fromRawValue(activityRawValue) ?: WorkoutActivity.YOGA
        sessionRecorder.start(activity, WorkoutPhase.WORKING)
        sessionStartMillis = System.currentTimeMillis()
        lastTickMillis = sessionStartMillis
        uiState.update { it.copy(isRecording = true, isPaused = false, elapsedSeconds = 0, calories = 0) }
        recordingJob = viewModelScope.launch(block = CoroutineTask(this, activity, null, 23))
    }

    /** Pauses a running recording; the content's play/pause button calls this while recording. */
    fun pauseRecording(activityRawValue: String) {
        if (uiState.value.isPaused) return resumeRecording(activityRawValue)
        WorkoutSessionRecorder.switchPhase(sessionRecorder, WorkoutPhase.RESTING)
        // The pause start, which resumeRecording consumes.
        elapsedMillis = System.currentTimeMillis()
        recordingJob?.cancel()
        uiState.update { it.copy(isPaused = true) }
    }

    fun resumeRecording(activityRawValue: String) {
        if (!uiState.value.isPaused) return
        val activity = WorkoutActivity.fromRawValue(activityRawValue) ?: WorkoutActivity.YOGA
        WorkoutSessionRecorder.switchPhase(sessionRecorder, WorkoutPhase.WORKING)
        // The time base moves forward by the pause length.
        lastTickMillis += System.currentTimeMillis() - elapsedMillis
        uiState.update { it.copy(isPaused = false) }
        recordingJob = viewModelScope.launch(block = CoroutineTask(this, activity, null, 23))
    }

    fun stopRecording() {
        recordingJob?.cancel()
        val session = sessionRecorder.stop(null, uiState.value.calories.toDouble())
        if (session != null) {
            viewModelScope.launch { repository.saveSession(session) }
        }
        uiState.value = GenericWorkoutUiState(0, 0, false, false)
    }

    /**
     * Safe to call when no recording was started, because the job may be null.
     */
    override fun onCleared() {
        recordingJob?.cancel()
    }
}
