package com.ixtevel.android.ui.knowledge

import androidx.lifecycle.ViewModel
import com.ixtevel.android.knowledge.ExerciseKnowledgeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.knowledge.ExerciseDetailUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Screens observe uiState only as a read-only StateFlow; _uiState, the one source that can change
 * it, stays private.
 */
@HiltViewModel
class ExerciseDetailViewModel @Inject constructor(
    private val knowledgeManager: ExerciseKnowledgeManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(ExerciseDetailUiState())
    val uiState: StateFlow<ExerciseDetailUiState> = _uiState.asStateFlow()
}
