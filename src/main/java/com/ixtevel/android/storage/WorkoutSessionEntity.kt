/*
 * Maps one row of the workout_sessions table, keyed by the string id, and converts it back into
 * the WorkoutSession model. Times are held as Long values and durations as Double seconds, and the
 * heart rate, step and floor fields may be null. The activity enum, the segment and sample lists
 * and runningExtra are not SQLite column types, so storing them depends on the type converters
 * registered on the database.
 */
package com.ixtevel.android.storage

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixtevel.android.model.HeartRateSample
import com.ixtevel.android.model.RunningExtra
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.model.WorkoutSession

/**
 * Room entity for WorkoutSession
 */
@Entity(tableName = "workout_sessions")
data class WorkoutSessionEntity(
    @PrimaryKey
    val id: String,
    val activity: WorkoutActivity,
    val activityName: String,
    val startedAt: Long,
    val endedAt: Long,
    val totalWorkSeconds: Double,
    val totalRestSeconds: Double,
    val activeCaloriesKcal: Double,
    val avgHeartRate: Int?,
    val maxHeartRate: Int?,
    val stepCount: Int?,
    val floorsAscended: Int?,
    val floorsDescended: Int?,
    val segments: List<WorkoutPhaseSegment>,
    val heartRateSamples: List<HeartRateSample>,
    val runningExtra: RunningExtra?,
    val createdAt: Long,
    val localTimeZone: String
) {
    /**
     * Convert entity to model
     */
    fun toWorkoutSession(): WorkoutSession {
        // Each of the 18 columns is passed to the model parameter of the same name, so a field
        // added to either class must be added here too.
        return WorkoutSession(
            id = id,
            activity = activity,
            activityName = activityName,
            startedAt = startedAt,
            endedAt = endedAt,
            totalWorkSeconds = totalWorkSeconds,
            totalRestSeconds = totalRestSeconds,
            activeCaloriesKcal = activeCaloriesKcal,
            avgHeartRate = avgHeartRate,
            maxHeartRate = maxHeartRate,
            stepCount = stepCount,
            floorsAscended = floorsAscended,
            floorsDescended = floorsDescended,
            segments = segments,
            heartRateSamples = heartRateSamples,
            runningExtra = runningExtra,
            createdAt = createdAt,
            localTimeZone = localTimeZone
        )
    }
}
