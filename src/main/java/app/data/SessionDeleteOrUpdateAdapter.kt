/*
 * Binds one WorkoutSessionEntity to Room's shared statement, either deleting its row by id or
 * rewriting every column, by the kind fixed at construction.
 */
package app.data

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import com.ixtevel.android.storage.WorkoutSessionEntity

/** kind 0 deletes a session entity by its id; any other kind updates every column of it. */
class SessionDeleteOrUpdateAdapter(
    database: RoomDatabase,
    private val kind: Int,
) : EntityDeletionOrUpdateAdapter<WorkoutSessionEntity>(database) {
    /**
     * Taken from a JsonListParser and used for the JSON of the list and extra columns.
     */
    private val gson = JsonListParser().gson

    /**
     * OR ABORT makes a constraint conflict fail the statement; the update has 18 SET placeholders
     * plus the WHERE id, 19 in all.
     */
    override fun createQuery(): String =
        if (kind == 0) "DELETE FROM `workout_sessions` WHERE `id` = ?"
        else "UPDATE OR ABORT `workout_sessions` SET `id` = ?,`activity` = ?,`activityName` = ?,`startedAt` = ?,`endedAt` = ?,`totalWorkSeconds` = ?,`totalRestSeconds` = ?,`activeCaloriesKcal` = ?,`avgHeartRate` = ?,`maxHeartRate` = ?,`stepCount` = ?,`floorsAscended` = ?,`floorsDescended` = ?,`segments` = ?,`heartRateSamples` = ?,`runningExtra` = ?,`createdAt` = ?,`localTimeZone` = ? WHERE `id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: WorkoutSessionEntity) {
        // Same columns and JSON encoding as WorkoutSessionInsertAdapter, then the id of the WHERE.
        val args: Array<Any?> = if (kind == 0) arrayOf(entity.id) else entity.run {
            // The order must match the placeholders exactly; a null runningExtra stays SQL NULL
            // rather than the JSON text null.
            arrayOf(id, activity.rawValue, activityName, startedAt, endedAt, totalWorkSeconds, totalRestSeconds,
                activeCaloriesKcal, avgHeartRate, maxHeartRate, stepCount, floorsAscended, floorsDescended,
                gson.toJson(segments), gson.toJson(heartRateSamples), runningExtra?.let { gson.toJson(it) },
                createdAt, localTimeZone, id)
        }
        // Binds args by position from index 1, choosing the bind call by each value's type.
        SimpleSQLiteQuery.bind(statement, args)
    }
}
