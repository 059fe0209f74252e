package ui.workout

/**
 * 训练结果
 */
data class WorkoutResult(
    val sessionId: String,
    val totalDurationSeconds: Long,
    val setCount: Int,
    val activeCaloriesKcal: Double
)
