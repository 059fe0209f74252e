package app.dashboard

/**
 * 今日概览数据
 */
data class TodaySummary(
    val steps: Int?,
    val activeTimeMinutes: Int,
    val caloriesBurned: Double?,
    val lastUpdated: Long?
)
