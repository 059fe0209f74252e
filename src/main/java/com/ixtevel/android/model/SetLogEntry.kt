/*
 * Records one set, with creation time and a random id by default; volume and completion read
 * missing values as zero.
 */
package com.ixtevel.android.model

import java.util.UUID

/**
 * 单组训练记录
 */
data class SetLogEntry(
    val exerciseId: String,
    val exerciseName: String,
    val weightKg: Double? = null,
    val reps: Int? = null,
    val timeSeconds: Int? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val id: String = UUID.randomUUID().toString()
) {
    /** 该组训练量 = 重量 x 次数 */
    fun getVolume(): Double = (weightKg ?: 0.0) * (reps ?: 0)

    /** 判断该组是否已完成（至少有一项数据） */
    val isCompleted: Boolean
        get() {
            val kg = weightKg ?: 0.0
            val r = reps ?: 0
            val t = timeSeconds ?: 0
            // A set with only timeSeconds = 30 counts as completed, yet its volume is 0.
            return kg > 0 || r > 0 || t > 0
        }
}
