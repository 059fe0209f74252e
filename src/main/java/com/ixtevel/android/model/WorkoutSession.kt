/*
 * Stores one workout session's totals, optional sensor metrics and phase segments, and derives
 * summaries from them in getters that are recomputed on each access. Total duration adds work and
 * rest seconds, and it feeds the clock-style string. Strength statistics and the working/resting
 * segment lists come from filtering the segment list.
 */
package com.ixtevel.android.model

import java.util.TimeZone
import java.util.UUID

data class WorkoutSession(
    val id: String = UUID.randomUUID().toString(),
    val activity: WorkoutActivity,
    val activityName: String = activity.displayName,
    val startedAt: Long,
    val endedAt: Long,
    val totalWorkSeconds: Double,
    val totalRestSeconds: Double,
    val activeCaloriesKcal: Double,
    val avgHeartRate: Int? = null,
    val maxHeartRate: Int? = null,
    val stepCount: Int? = null,
    val floorsAscended: Int? = null,
    val floorsDescended: Int? = null,
    val segments: List<WorkoutPhaseSegment> = emptyList(),
    val heartRateSamples: List<HeartRateSample> = emptyList(),
    val runningExtra: RunningExtra? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val localTimeZone: String = TimeZone.getDefault().id
) {
    val totalDurationSeconds: Double get() = totalWorkSeconds + totalRestSeconds

    val formattedDuration: String get() {
        val s = totalDurationSeconds.toLong()
        // For 3725 s: h=1, m=2, sec=5, giving "01:02:05". Under an hour the hours field is
        // dropped, so 125 s gives "02:05". Fractional seconds were already truncated above.
        val h = s / 3600; val m = (s % 3600) / 60; val sec = s % 60
        return if (h > 0) "%02d:%02d:%02d".format(h, m, sec) else "%02d:%02d".format(m, sec)
    }

    /**
     * Null for activities that are not strength-based, or when no segment has a set log. Otherwise
     * it reports the number of set logs, their summed volume and the count of distinct exercise
     * names.
     */
    val strengthStats: StrengthStats? get() {
        if (!activity.isStrengthBased) return null
        val entries = segments.mapNotNull { it.setLog }
        if (entries.isEmpty()) return null
        val volume = entries.sumOf { it.getVolume() }
        val exercises = entries.map { it.exerciseName }.toSet()
        // Exercise ids missing from the library add no muscles, and muscles shared across sets are
        // counted once.
        val muscles = entries.flatMap { entry ->
            ExerciseLibrary.findById(entry.exerciseId)?.allMuscles ?: emptySet()
        }.toSet()
        return StrengthStats(entries.size, volume, exercises.size, muscles)
    }

    val workingSegments: List<WorkoutPhaseSegment> get() = segments.filter { it.phase == WorkoutPhase.WORKING }
    val restingSegments: List<WorkoutPhaseSegment> get() = segments.filter { it.phase == WorkoutPhase.RESTING }
}
