/*
 * Binds a WorkoutSessionEntity to Room's insert statement for workout_sessions, one placeholder
 * per column in the listed order. Plain fields bind directly. Nullable integers and runningExtra
 * bind SQL NULL when absent. Segments, heart rate samples and runningExtra are written as JSON
 * through the DAO converter's Gson. SessionQueryCallable reads these same columns back by name.
 */
package app.data

import com.ixtevel.android.storage.WorkoutSessionEntity
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

class WorkoutSessionInsertAdapter(
    val dao: WorkoutSessionDaoImpl,
    database: RoomDatabase,
) : EntityInsertionAdapter<Any?>(database) {

    /**
     * With OR REPLACE, a new row that conflicts with an existing row on a unique or primary key
     * replaces that row instead of making the insert fail.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `workout_sessions` (`id`,`activity`,`activityName`,`startedAt`,`endedAt`,`totalWorkSeconds`,`totalRestSeconds`,`activeCaloriesKcal`,`avgHeartRate`,`maxHeartRate`,`stepCount`,`floorsAscended`,`floorsDescended`,`segments`,`heartRateSamples`,`runningExtra`,`createdAt`,`localTimeZone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, value: Any?) {
        // This is an unchecked cast, so any other value type throws ClassCastException before any
        // column is bound.
        val entity = value as WorkoutSessionEntity
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.activity.rawValue)
        statement.bindString(3, entity.activityName)
        statement.bindLong(4, entity.startedAt)
        statement.bindLong(5, entity.endedAt)
        statement.bindDouble(6, entity.totalWorkSeconds)
        statement.bindDouble(7, entity.totalRestSeconds)
        statement.bindDouble(8, entity.activeCaloriesKcal)
        // Placeholders are 1-based and follow the column list in createQuery. An absent integer
        // becomes SQL NULL, which the reader turns back into null through isNull.
        if (entity.avgHeartRate == null) {
            statement.bindNull(9)
        } else {
            statement.bindLong(9, entity.avgHeartRate.toLong())
        }
        if (entity.maxHeartRate == null) {
            statement.bindNull(10)
        } else {
            statement.bindLong(10, entity.maxHeartRate.toLong())
        }
        if (entity.stepCount == null) {
            statement.bindNull(11)
        } else {
            statement.bindLong(11, entity.stepCount.toLong())
        }
        if (entity.floorsAscended == null) {
            statement.bindNull(12)
        } else {
            statement.bindLong(12, entity.floorsAscended.toLong())
        }
        if (entity.floorsDescended == null) {
            statement.bindNull(13)
        } else {
            statement.bindLong(13, entity.floorsDescended.toLong())
        }
        // Segments and samples are always written as JSON text and never as NULL; an empty list is
        // stored as "[]".
        statement.bindString(14, dao.converter.gson.toJson(entity.segments))
        statement.bindString(15, dao.converter.gson.toJson(entity.heartRateSamples))
        val runningExtra = entity.runningExtra
        val encodedRunningExtra =
            if (runningExtra != null) dao.converter.gson.toJson(runningExtra) else null
        // A null runningExtra binds NULL, so the reader skips Gson for that column.
        if (encodedRunningExtra == null) {
            statement.bindNull(16)
        } else {
            statement.bindString(16, encodedRunningExtra)
        }
        statement.bindLong(17, entity.createdAt)
        statement.bindString(18, entity.localTimeZone)
    }
}
