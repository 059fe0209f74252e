/*
 * Reads, writes and deletes workout sessions in Room. Each method casts the injected DAO to
 * WorkoutSessionDaoImpl and runs a callable on its database through CoroutinesRoom.execute. Writes
 * pass true to run inside a transaction, and reads pass false plus a CancellationSignal. Query
 * results come back as WorkoutSessionEntity values and are mapped to WorkoutSession.
 */
package app.data

import android.os.CancellationSignal
import androidx.room.RoomSQLiteQuery
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.storage.WorkoutSessionEntity
import androidx.room.CoroutinesRoom

class WorkoutSessionRepository(
    private val workoutSessionDao: WorkoutSessionDao,
) {
    /** The DAO, for callers that build their own queries on its database (History's observed list). */
    val dao: WorkoutSessionDao get() = workoutSessionDao

    suspend fun deleteSessionById(id: String) {
        // The cast throws ClassCastException for any other DAO implementation. The write callable
        // gets code 0 with the id here and code 1 with an entity in saveSession.
        val dao = workoutSessionDao as WorkoutSessionDaoImpl
        CoroutinesRoom.execute(dao.database, true, WorkoutSessionWriteCallable(dao, id, 0))
    }

    suspend fun getSessionById(id: String): WorkoutSession? {
        val dao = workoutSessionDao as WorkoutSessionDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM workout_sessions WHERE id = ?", 1)
        query.bindString(1, id)
        val signal = CancellationSignal()
        // A missing id yields a null entity, so the method returns null instead of throwing.
        val result = CoroutinesRoom.execute(dao.database, false, signal, SessionQueryCallable(dao, query, 0))
            as WorkoutSessionEntity?
        return result?.toWorkoutSession()
    }

    suspend fun getSessionsBetween(start: Long, end: Long): List<WorkoutSession> {
        val dao = workoutSessionDao as WorkoutSessionDaoImpl
        // The second argument is the placeholder count and must match the two '?' in the SQL.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM workout_sessions WHERE startedAt >= ? AND endedAt <= ? ORDER BY startedAt DESC",
            2
        )
        // Both bounds are inclusive and a session must lie wholly inside them: with start 100 and
        // end 200, a session from 150 to 250 is left out.
        query.bindLong(1, start)
        query.bindLong(2, end)
        val signal = CancellationSignal()
        val entities = CoroutinesRoom.execute(dao.database, false, signal, SessionQueryCallable(dao, query, 2))
            as Iterable<WorkoutSessionEntity>
        return entities.map { it.toWorkoutSession() }
    }

    suspend fun saveSession(session: WorkoutSession) {
        // Arguments are positional, so this order must match the WorkoutSessionEntity constructor;
        // two same-typed fields in swapped places would still compile.
        val entity = WorkoutSessionEntity(
            session.id,
            session.activity,
            session.activityName,
            session.startedAt,
            session.endedAt,
            session.totalWorkSeconds,
            session.totalRestSeconds,
            session.activeCaloriesKcal,
            session.avgHeartRate,
            session.maxHeartRate,
            session.stepCount,
            session.floorsAscended,
            session.floorsDescended,
            session.segments,
            session.heartRateSamples,
            session.runningExtra,
            session.createdAt,
            session.localTimeZone
        )
        val dao = workoutSessionDao as WorkoutSessionDaoImpl
        CoroutinesRoom.execute(dao.database, true, WorkoutSessionWriteCallable(dao, entity, 1))
    }
}
