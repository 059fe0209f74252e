package com.ixtevel.android.model

/**
 * 力量训练统计（一次训练会话）
 */
data class StrengthStats(
    val totalSets: Int,
    val totalVolume: Double,
    val exerciseCount: Int,
    val musclesWorked: Set<MuscleGroup>
)
