package ui.knowledge

import com.ixtevel.android.model.ExerciseDetail

/** 动作详情页 UI 状态 */
data class ExerciseDetailUiState(
    val isLoading: Boolean = false,
    val exercise: ExerciseDetail? = null,
    val error: String? = null,
)
