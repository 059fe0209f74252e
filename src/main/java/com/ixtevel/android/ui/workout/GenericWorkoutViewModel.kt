package com.ixtevel.android.ui.workout

import androidx.lifecycle.ViewModel
import app.data.WorkoutSessionRepository
import com.ixtevel.android.workout.WorkoutSessionRecorder
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.workout.GenericWorkoutUiState
import javax.inject.Inject

@HiltViewModel
class GenericWorkoutViewModel @Inject constructor(
    private val sessionRecorder: WorkoutSessionRecorder,
    private val repository: WorkoutSessionRepository
) : ViewModel() {

    /**
     * Built from the positional values 0, 0, false and false.
     */
    private val _uiState = MutableStateFlow(GenericWorkoutUiState(0, 0, false, false))
    val uiState: StateFlow<GenericWorkoutUiState> = _uiState.asStateFlow()

    private var recordingJob: Job? = null
    private var sessionStartMillis = 0L
    private var lastTickMillis = 0L
    private var elapsedMillis = 0L

    /**
     * Fixed at 70 kg; this class never reads the user profile.
     */
    private val bodyWeightKg = 70.0 // default

    /**
     * Safe to call when no recording was started, because the job may be null.
     */
    override fun onCleared() {
        recordingJob?.cancel()
    }
}
