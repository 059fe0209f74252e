/*
 * Holds one muscle detail screen: loading flag, loaded muscle, error text.
 */
package ui.knowledge

import com.ixtevel.android.model.MuscleDetail

data class MuscleDetailUiState(
    val isLoading: Boolean = false,
    val muscle: MuscleDetail? = null,
    val error: String? = null
)
