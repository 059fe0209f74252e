package app.dashboard

/**
 * Dashboard interface state
 */
data class DashboardUiState(
    val config: DashboardConfig,
    val todaySummary: TodaySummary,
    val isEditMode: Boolean,
    val isLoading: Boolean,
    val heartRate: Int,
    val isPlaying: Boolean,
    val currentTrackName: String? = null,
    val greetingText: String,
    val dateText: String
)
