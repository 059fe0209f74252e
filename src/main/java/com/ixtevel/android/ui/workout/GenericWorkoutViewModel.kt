package com.ixtevel.android.ui.workout

import androidx.lifecycle.ViewModel
import app.data.WorkoutSessionRepository
import androidx.compose.runtime.mutableStateOf
import app.food.ActionLambda
import app.history.MultiActionLambda
import com.ixtevel.android.workout.WorkoutSessionRecorder
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ui.workout.GenericWorkoutUiState
import ui.workout.copy
import javax.inject.Inject

@HiltViewModel
class GenericWorkoutViewModel @Inject constructor(
    val sessionRecorder: WorkoutSessionRecorder,
    val repository: WorkoutSessionRepository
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

    // The steps are the merged lambdas' (app/history/MultiActionLambda kinds 13-14, app/food/ActionLambda kind 7).
    fun startRecording(activityRawValue: String) {
        MultiActionLambda(14, this, activityRawValue).invoke()
    }

    /** The content's play/pause button calls this while recording: kind 7 pauses, or resumes a paused one. */
    fun pauseRecording(activityRawValue: String) {
        ActionLambda(this, activityRawValue, mutableStateOf(uiState.value), 7).invoke()
    }

    fun resumeRecording(activityRawValue: String) {
        if (uiState.value.isPaused) pauseRecording(activityRawValue)
    }

    /** Kind 13 saves the session through CoroutineTask variant 24; the screen itself calls its onFinish. */
    fun stopRecording() {
        MultiActionLambda(13, this, {}).invoke()
    }

    /**
     * Safe to call when no recording was started, because the job may be null.
     */
    override fun onCleared() {
        recordingJob?.cancel()
    }
}
