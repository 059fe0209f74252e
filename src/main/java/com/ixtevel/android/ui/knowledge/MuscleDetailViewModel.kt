package com.ixtevel.android.ui.knowledge

import androidx.lifecycle.ViewModel
import com.ixtevel.android.knowledge.MuscleKnowledgeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.knowledge.MuscleDetailUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class MuscleDetailViewModel @Inject constructor(
    private val knowledgeManager: MuscleKnowledgeManager
) : ViewModel() {

    /**
     * Starts from the default MuscleDetailUiState, and screens collect it through the read-only
     * uiState view.
     */
    private val _uiState = MutableStateFlow(MuscleDetailUiState())
    val uiState: StateFlow<MuscleDetailUiState> = _uiState.asStateFlow()

}
