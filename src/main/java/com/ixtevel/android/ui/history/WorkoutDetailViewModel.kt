package com.ixtevel.android.ui.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.WorkoutSessionRepository
import history.EmptySessionState
import app.history.LoadSessionCoroutine
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class WorkoutDetailViewModel @Inject constructor(
    val repository: WorkoutSessionRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The navigation arguments must carry sessionId, or the ViewModel fails at construction with
     * IllegalStateException.
     */
    val sessionId: String = savedStateHandle["sessionId"]
        ?: throw IllegalStateException("Required value was null.")

    val sessionStateFlow = MutableStateFlow(EmptySessionState)
    val sessionState = sessionStateFlow.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is lost and not delivered
     * later.
     */
    val eventFlow = MutableSharedFlow<Unit>()
    val events = eventFlow.asSharedFlow()

    val isLoadingFlow = MutableStateFlow(false)
    val isLoadingState = isLoadingFlow.asStateFlow()

    init {
        viewModelScope.launch(block = LoadSessionCoroutine(this, 1))
    }
}
