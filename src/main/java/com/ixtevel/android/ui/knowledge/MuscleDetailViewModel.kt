/*
 * Loads one muscle from MuscleKnowledgeManager for a detail screen and publishes the outcome
 * through uiState. The state goes to loading first, then to the muscle or an error message.
 */
package com.ixtevel.android.ui.knowledge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.knowledge.MuscleKnowledgeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.knowledge.MuscleDetailUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MuscleDetailViewModel @Inject constructor(
    private val knowledgeManager: MuscleKnowledgeManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(MuscleDetailUiState())
    val uiState: StateFlow<MuscleDetailUiState> = _uiState.asStateFlow()

    /** Loads the muscle with this id from the knowledge base; an unknown id or a read failure is an error. */
    fun loadMuscle(muscleId: String) {
        // A fresh state, not a copy, so a muscle or error left by an earlier call is cleared while
        // this one loads.
        _uiState.value = MuscleDetailUiState(isLoading = true)
        viewModelScope.launch {
            // Exceptions become null here, so they share the error branch with an unknown id.
            val muscle = runCatching { knowledgeManager.getMuscle(muscleId) }.getOrNull()
            _uiState.value = if (muscle != null) MuscleDetailUiState(muscle = muscle) else MuscleDetailUiState(error = "加载失败")
        }
    }
}
