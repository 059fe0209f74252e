/*
 * Runs a Room query for workout sessions on the DAO's database and maps each cursor row into a
 * WorkoutSessionEntity, returning either the first row or a list. Every branch first looks up the
 * eighteen columns by name, then reads each row. Nullable integer columns become null, JSON text
 * columns go through the DAO's converter into lists or a RunningExtra, and an unrecognized
 * activity becomes CORE_TRAINING. Every branch closes the cursor. The single-row and one-shot
 * kinds release the statement right after the read, while the observed kind releases it only in
 * finalize.
 */
package app.data

import com.ixtevel.android.model.RunningExtra
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.storage.WorkoutSessionEntity
import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.ArrayList
import java.util.concurrent.Callable
import androidx.room.RoomSQLiteQuery

/**
 * Finds a column's position by name through Room's helper, which throws when the cursor has no
 * such column, so a query with a mismatched SELECT fails before any row is read.
 */
private object MivaTroScreen { fun columnIndex(cursor: Cursor, name: String) = getColumnIndexOrThrow(cursor, name) }
/**
 * Runs the statement through Room's query helper with the copy flag set to false and no
 * cancellation signal, then returns the resulting cursor to the branch.
 */
private object FontProviderHelper { fun query(db: RoomDatabase, q: RoomSQLiteQuery) = query(db, q, false, null) }

// kind 0 reads a single session, kind 1 a list for an observed query, any other kind a one-shot list.
class SessionQueryCallable(
    val dao: WorkoutSessionDaoImpl,
    val statement: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {

    /**
     * The return type is Any? because kind chooses between a nullable single entity and an
     * ArrayList, so callers must cast according to the kind they constructed.
     */
    override fun call(): Any? =
        when (kind) {
            0 -> {
                // The query runs before the try, so if it throws there is no cursor to close and
                // this branch never reaches its release of the statement.
                val cursor = FontProviderHelper.query(dao.database, statement)
                var result: WorkoutSessionEntity?
                try {
                    // Each index is resolved once, before the cursor moves, and is reused for
                    // every row. Because lookup is by name, the SELECT may list the columns in any
                    // order. A missing column throws inside the try, so finally still closes the
                    // cursor and releases the statement.
                    val columnIndex = MivaTroScreen.columnIndex(cursor, "id")
                    val columnIndex2 = MivaTroScreen.columnIndex(cursor, "activity")
                    val columnIndex3 = MivaTroScreen.columnIndex(cursor, "activityName")
                    val columnIndex4 = MivaTroScreen.columnIndex(cursor, "startedAt")
                    val columnIndex5 = MivaTroScreen.columnIndex(cursor, "endedAt")
                    val columnIndex6 = MivaTroScreen.columnIndex(cursor, "totalWorkSeconds")
                    val columnIndex7 = MivaTroScreen.columnIndex(cursor, "totalRestSeconds")
                    val columnIndex8 = MivaTroScreen.columnIndex(cursor, "activeCaloriesKcal")
                    val columnIndex9 = MivaTroScreen.columnIndex(cursor, "avgHeartRate")
                    val columnIndex10 = MivaTroScreen.columnIndex(cursor, "maxHeartRate")
                    val columnIndex11 = MivaTroScreen.columnIndex(cursor, "stepCount")
                    val columnIndex12 = MivaTroScreen.columnIndex(cursor, "floorsAscended")
                    val columnIndex13 = MivaTroScreen.columnIndex(cursor, "floorsDescended")
                    val columnIndex14 = MivaTroScreen.columnIndex(cursor, "segments")
                    val columnIndex15 = MivaTroScreen.columnIndex(cursor, "heartRateSamples")
                    val columnIndex16 = MivaTroScreen.columnIndex(cursor, "runningExtra")
                    val columnIndex17 = MivaTroScreen.columnIndex(cursor, "createdAt")
                    val columnIndex18 = MivaTroScreen.columnIndex(cursor, "localTimeZone")
                    // Only the first row is read and any further rows are ignored; an empty result
                    // leaves result null.
                    if (cursor.moveToFirst()) {
                        // Integer columns that may be empty are tested with isNull first, because
                        // getInt has no way to report SQL NULL: a NULL avgHeartRate gives null,
                        // while a stored 142 gives 142. A raw activity string that fromRawValue
                        // does not recognize falls back to CORE_TRAINING. runningExtra goes
                        // through Gson only when its column is not NULL, so an absent extra never
                        // reaches the parser.
                        result = WorkoutSessionEntity(
                            id = cursor.getString(columnIndex),
                            activity = WorkoutActivity.Companion.fromRawValue(cursor.getString(columnIndex2))
                                ?: WorkoutActivity.CORE_TRAINING,
                            activityName = cursor.getString(columnIndex3),
                            startedAt = cursor.getLong(columnIndex4),
                            endedAt = cursor.getLong(columnIndex5),
                            totalWorkSeconds = cursor.getDouble(columnIndex6),
                            totalRestSeconds = cursor.getDouble(columnIndex7),
                            activeCaloriesKcal = cursor.getDouble(columnIndex8),
                            avgHeartRate = if (cursor.isNull(columnIndex9)) null else cursor.getInt(columnIndex9),
                            maxHeartRate = if (cursor.isNull(columnIndex10)) null else cursor.getInt(columnIndex10),
                            stepCount = if (cursor.isNull(columnIndex11)) null else cursor.getInt(columnIndex11),
                            floorsAscended = if (cursor.isNull(columnIndex12)) null else cursor.getInt(columnIndex12),
                            floorsDescended = if (cursor.isNull(columnIndex13)) null else cursor.getInt(columnIndex13),
                            segments = dao.converter.parseWorkoutPhaseSegments(cursor.getString(columnIndex14)),
                            heartRateSamples = dao.converter.parseHeartRateSamples(cursor.getString(columnIndex15)),
                            runningExtra = if (cursor.isNull(columnIndex16)) null else dao.converter.gson.fromJson(cursor.getString(columnIndex16), RunningExtra::class.java) as RunningExtra?,
                            createdAt = cursor.getLong(columnIndex17),
                            localTimeZone = cursor.getString(columnIndex18)
                        )
                    } else {
                        result = null
                    }
                } finally {
                    cursor.close()
                    // Release hands the statement back to Room, so after this call the same
                    // callable must not be run again for kind 0.
                    statement.release()
                }
                result
            }

            // Unlike the other kinds, this branch leaves the statement unreleased, so repeated
            // calls on the same callable can run it again; finalize is its only release point.
            1 -> {
                val cursor = FontProviderHelper.query(dao.database, statement)
                try {
                    val columnIndex = MivaTroScreen.columnIndex(cursor, "id")
                    val columnIndex2 = MivaTroScreen.columnIndex(cursor, "activity")
                    val columnIndex3 = MivaTroScreen.columnIndex(cursor, "activityName")
                    val columnIndex4 = MivaTroScreen.columnIndex(cursor, "startedAt")
                    val columnIndex5 = MivaTroScreen.columnIndex(cursor, "endedAt")
                    val columnIndex6 = MivaTroScreen.columnIndex(cursor, "totalWorkSeconds")
                    val columnIndex7 = MivaTroScreen.columnIndex(cursor, "totalRestSeconds")
                    val columnIndex8 = MivaTroScreen.columnIndex(cursor, "activeCaloriesKcal")
                    val columnIndex9 = MivaTroScreen.columnIndex(cursor, "avgHeartRate")
                    val columnIndex10 = MivaTroScreen.columnIndex(cursor, "maxHeartRate")
                    val columnIndex11 = MivaTroScreen.columnIndex(cursor, "stepCount")
                    val columnIndex12 = MivaTroScreen.columnIndex(cursor, "floorsAscended")
                    val columnIndex13 = MivaTroScreen.columnIndex(cursor, "floorsDescended")
                    val columnIndex14 = MivaTroScreen.columnIndex(cursor, "segments")
                    val columnIndex15 = MivaTroScreen.columnIndex(cursor, "heartRateSamples")
                    val columnIndex16 = MivaTroScreen.columnIndex(cursor, "runningExtra")
                    val columnIndex17 = MivaTroScreen.columnIndex(cursor, "createdAt")
                    val columnIndex18 = MivaTroScreen.columnIndex(cursor, "localTimeZone")
                    // The list is presized to cursor.count, the number of rows the query returned,
                    // so adding every row never has to grow it.
                    val destination = ArrayList<WorkoutSessionEntity>(cursor.count)
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once; no rows gives an empty list rather than null.
                    while (cursor.moveToNext()) {
                        destination.add(
                            WorkoutSessionEntity(
                                id = cursor.getString(columnIndex),
                                activity = WorkoutActivity.Companion.fromRawValue(cursor.getString(columnIndex2))
                                    ?: WorkoutActivity.CORE_TRAINING,
                                activityName = cursor.getString(columnIndex3),
                                startedAt = cursor.getLong(columnIndex4),
                                endedAt = cursor.getLong(columnIndex5),
                                totalWorkSeconds = cursor.getDouble(columnIndex6),
                                totalRestSeconds = cursor.getDouble(columnIndex7),
                                activeCaloriesKcal = cursor.getDouble(columnIndex8),
                                avgHeartRate = if (cursor.isNull(columnIndex9)) null else cursor.getInt(columnIndex9),
                                maxHeartRate = if (cursor.isNull(columnIndex10)) null else cursor.getInt(columnIndex10),
                                stepCount = if (cursor.isNull(columnIndex11)) null else cursor.getInt(columnIndex11),
                                floorsAscended = if (cursor.isNull(columnIndex12)) null else cursor.getInt(columnIndex12),
                                floorsDescended = if (cursor.isNull(columnIndex13)) null else cursor.getInt(columnIndex13),
                                segments = dao.converter.parseWorkoutPhaseSegments(cursor.getString(columnIndex14)),
                                heartRateSamples = dao.converter.parseHeartRateSamples(cursor.getString(columnIndex15)),
                                runningExtra = if (cursor.isNull(columnIndex16)) null else dao.converter.gson.fromJson(cursor.getString(columnIndex16), RunningExtra::class.java) as RunningExtra?,
                                createdAt = cursor.getLong(columnIndex17),
                                localTimeZone = cursor.getString(columnIndex18)
                            )
                        )
                    }
                    // Each call builds and returns a fresh list, so results from earlier calls are
                    // not changed by later ones.
                    destination
                } finally {
                    // Only the cursor is closed here; keeping the statement live is what lets this
                    // kind be called more than once.
                    cursor.close()
                }
            }

            else -> {
                // The one-shot kind repeats the same row mapping as the observed kind but releases
                // the statement afterward, as kind 0 does.
                val cursor = FontProviderHelper.query(dao.database, statement)
                try {
                    val columnIndex = MivaTroScreen.columnIndex(cursor, "id")
                    val columnIndex2 = MivaTroScreen.columnIndex(cursor, "activity")
                    val columnIndex3 = MivaTroScreen.columnIndex(cursor, "activityName")
                    val columnIndex4 = MivaTroScreen.columnIndex(cursor, "startedAt")
                    val columnIndex5 = MivaTroScreen.columnIndex(cursor, "endedAt")
                    val columnIndex6 = MivaTroScreen.columnIndex(cursor, "totalWorkSeconds")
                    val columnIndex7 = MivaTroScreen.columnIndex(cursor, "totalRestSeconds")
                    val columnIndex8 = MivaTroScreen.columnIndex(cursor, "activeCaloriesKcal")
                    val columnIndex9 = MivaTroScreen.columnIndex(cursor, "avgHeartRate")
                    val columnIndex10 = MivaTroScreen.columnIndex(cursor, "maxHeartRate")
                    val columnIndex11 = MivaTroScreen.columnIndex(cursor, "stepCount")
                    val columnIndex12 = MivaTroScreen.columnIndex(cursor, "floorsAscended")
                    val columnIndex13 = MivaTroScreen.columnIndex(cursor, "floorsDescended")
                    val columnIndex14 = MivaTroScreen.columnIndex(cursor, "segments")
                    val columnIndex15 = MivaTroScreen.columnIndex(cursor, "heartRateSamples")
                    val columnIndex16 = MivaTroScreen.columnIndex(cursor, "runningExtra")
                    val columnIndex17 = MivaTroScreen.columnIndex(cursor, "createdAt")
                    val columnIndex18 = MivaTroScreen.columnIndex(cursor, "localTimeZone")
                    val destination = ArrayList<WorkoutSessionEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        destination.add(
                            WorkoutSessionEntity(
                                id = cursor.getString(columnIndex),
                                activity = WorkoutActivity.Companion.fromRawValue(cursor.getString(columnIndex2))
                                    ?: WorkoutActivity.CORE_TRAINING,
                                activityName = cursor.getString(columnIndex3),
                                startedAt = cursor.getLong(columnIndex4),
                                endedAt = cursor.getLong(columnIndex5),
                                totalWorkSeconds = cursor.getDouble(columnIndex6),
                                totalRestSeconds = cursor.getDouble(columnIndex7),
                                activeCaloriesKcal = cursor.getDouble(columnIndex8),
                                avgHeartRate = if (cursor.isNull(columnIndex9)) null else cursor.getInt(columnIndex9),
                                maxHeartRate = if (cursor.isNull(columnIndex10)) null else cursor.getInt(columnIndex10),
                                stepCount = if (cursor.isNull(columnIndex11)) null else cursor.getInt(columnIndex11),
                                floorsAscended = if (cursor.isNull(columnIndex12)) null else cursor.getInt(columnIndex12),
                                floorsDescended = if (cursor.isNull(columnIndex13)) null else cursor.getInt(columnIndex13),
                                segments = dao.converter.parseWorkoutPhaseSegments(cursor.getString(columnIndex14)),
                                heartRateSamples = dao.converter.parseHeartRateSamples(cursor.getString(columnIndex15)),
                                runningExtra = if (cursor.isNull(columnIndex16)) null else dao.converter.gson.fromJson(cursor.getString(columnIndex16), RunningExtra::class.java) as RunningExtra?,
                                createdAt = cursor.getLong(columnIndex17),
                                localTimeZone = cursor.getString(columnIndex18)
                            )
                        )
                    }
                    destination
                } finally {
                    cursor.close()
                    // After this release the callable must not run again, unlike kind 1, whose
                    // statement stays live until finalize.
                    statement.release()
                }
            }
        }

    // The observed query keeps its statement until this callable is collected.
    fun finalize() {
        // Kinds 0 and the default already released the statement inside call, so only kind 1 is
        // released here.
        when (kind) {
            1 -> statement.release()
        }
    }
}
