package app.dashboard

import com.ixtevel.android.model.WorkoutSession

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
    val greetingText: String,
    val dateText: String,
    val currentTrackName: String? = null,
    val bmi: Double? = null,
    val isBmiLoading: Boolean = true,
    val caloriesConsumed: Int = 0,
    val calorieGoal: Int? = null,
    val calorieProgress: Float = 0f,
    val todayMacros: Map<String, Double> = emptyMap(),
    val trainingLoad: Int = 0,
    val weeklyWorkout: List<WorkoutSession> = emptyList(),
    val weeklyMeal: List<Int> = emptyList(),
    val recentActivities: List<WorkoutSession> = emptyList()
)
