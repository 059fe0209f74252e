package com.ixtevel.android.ui.history

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import data.WorkoutHistoryRepository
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
    private val repository: WorkoutHistoryRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The navigation arguments must carry sessionId, or the ViewModel fails at construction with
     * IllegalStateException.
     */
    private val sessionId: String = savedStateHandle["sessionId"]
        ?: throw IllegalStateException("Required value was null.")

    private val sessionStateFlow = MutableStateFlow(EmptySessionState)
    val sessionState = sessionStateFlow.asStateFlow()

    /**
     * There is no replay, so an event emitted while nothing collects is lost and not delivered
     * later.
     */
    private val eventFlow = MutableSharedFlow<String>()
    val events = eventFlow.asSharedFlow()

    private val isLoadingFlow = MutableStateFlow(false)
    val isLoadingState = isLoadingFlow.asStateFlow()

    init {
        viewModelScope.launch(block = LoadSessionCoroutine(this, null, 1))
    }
}
