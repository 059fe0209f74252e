package ui.workout

import com.ixtevel.android.model.UserGender
import com.ixtevel.android.model.WorkoutActivity

/**
 * No defaults for the list and the flag, so both must be given at each construction.
 */
data class ActivitySelectionUiState(
    val enabledActivities: List<WorkoutActivity>,
    val isLoading: Boolean,
    val userGender: UserGender? = null,
)
