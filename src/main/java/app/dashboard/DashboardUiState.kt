/*
 * Holds everything the dashboard screen draws in one immutable data class. Changes are made by
 * replacing it with a copy, as the collectors do through copy.
 */
package app.dashboard

import com.ixtevel.android.model.WorkoutSession

/**
 * Dashboard interface state
 */
data class DashboardUiState(
    val config: DashboardConfig,
    val todaySummary: TodaySummary,
    @JvmField val isEditMode: Boolean,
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
) {
    /**
     * Mask bits follow declaration order: 1 config, 2 todaySummary, 4 isEditMode, and so on up to
     * 128 dateText. For example, mask 16 keeps heartRate and takes the other seven fields from the
     * arguments, while mask 255 returns a copy equal to state. A clear bit with a null config,
     * todaySummary, greetingText or dateText throws from !!. Fields after dateText always keep
     * state's values.
     */
    companion object {
        /** The copy the Java actions call: a field whose bit is set in [mask] keeps its value, the others take the argument. */
        @JvmStatic
        fun `copy$default`(state: DashboardUiState, config: DashboardConfig?, todaySummary: TodaySummary?, isEditMode: Boolean, isLoading: Boolean,
                           heartRate: Int, isPlaying: Boolean, greetingText: String?, dateText: String?, mask: Int) = state.copy(
            config = if (mask and 1 == 0) config!! else state.config,
            todaySummary = if (mask and 2 == 0) todaySummary!! else state.todaySummary,
            isEditMode = if (mask and 4 == 0) isEditMode else state.isEditMode,
            isLoading = if (mask and 8 == 0) isLoading else state.isLoading,
            heartRate = if (mask and 16 == 0) heartRate else state.heartRate,
            isPlaying = if (mask and 32 == 0) isPlaying else state.isPlaying,
            greetingText = if (mask and 64 == 0) greetingText!! else state.greetingText,
            dateText = if (mask and 128 == 0) dateText!! else state.dateText
        )
    }
}
