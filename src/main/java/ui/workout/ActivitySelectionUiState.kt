package ui.workout

/**
 * No defaults, so both fields must be given at each construction.
 */
data class ActivitySelectionUiState(
    val enabledActivities: List<HealthSampleRepository.WorkoutActivityType>,
    val isLoading: Boolean,
)
