/*
 * Loads one exercise from ExerciseKnowledgeManager for a detail screen and publishes the outcome
 * through uiState. Each loadExercise call moves the state from its default to a loading state,
 * then to either the found exercise or an error message.
 */
package com.ixtevel.android.ui.knowledge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.knowledge.ExerciseKnowledgeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ui.knowledge.ExerciseDetailUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ExerciseDetailViewModel @Inject constructor(
    private val knowledgeManager: ExerciseKnowledgeManager
) : ViewModel() {

    private val _uiState = MutableStateFlow(ExerciseDetailUiState())
    val uiState: StateFlow<ExerciseDetailUiState> = _uiState.asStateFlow()

    /** Loads the exercise with this id from the knowledge base; an unknown id or a read failure is an error. */
    fun loadExercise(exerciseId: String) {
        _uiState.value = ExerciseDetailUiState(isLoading = true)
        viewModelScope.launch {
            // runCatching turns a thrown exception into null, so a failed lookup and a missing
            // exercise both reach the error branch below.
            val exercise = runCatching { knowledgeManager.getExercise(exerciseId) }.getOrNull()
            _uiState.value = if (exercise != null) ExerciseDetailUiState(exercise = exercise) else ExerciseDetailUiState(error = "加载失败")
        }
    }
}
