package app.dashboard

/**
 * 今日概览数据
 */
data class TodaySummary(
    val steps: Int?,
    val activeTimeMinutes: Int = 0,
    val caloriesBurned: Double?,
    val lastUpdated: Long? = null,
    val heartRate: Int? = null,
    val workoutCount: Int? = null
)
