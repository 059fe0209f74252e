/*
 * Models one timed workout phase, optionally carrying a logged set.
 */
package com.ixtevel.android.model

import java.util.UUID

data class WorkoutPhaseSegment(
    val id: String = UUID.randomUUID().toString(),
    val phase: WorkoutPhase,
    val startTime: Long,              // epoch millis
    val durationSeconds: Double,
    val setLog: SetLogEntry? = null,
    val timestamp: Long = System.currentTimeMillis()
) {
    /**
     * Fractional milliseconds are truncated, e.g. start 1000 with 2.5 s gives 3500.
     */
    val endTime: Long get() = startTime + (durationSeconds * 1000).toLong()
}
