package app.data

import android.os.CancellationSignal
import b1.RoomSqlQuery
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.storage.WorkoutSessionEntity
import app.enummap.RoomCoroutines

class WorkoutSessionRepository(
    private val workoutSessionDao: WorkoutSessionDao,
) {
    /**
     * Each method casts to WorkoutSessionDaoImpl; any other WorkoutSessionDao implementation
     * throws ClassCastException.
     */
    suspend fun deleteSessionById(id: String) {
        val dao = workoutSessionDao as WorkoutSessionDaoImpl
        RoomCoroutines.execute(dao.database, WorkoutSessionWriteCallable(dao, id, 0))
    }

    /**
     * Returns null when no row has this id.
     */
    suspend fun getSessionById(id: String): WorkoutSession? {
        val dao = workoutSessionDao as WorkoutSessionDaoImpl
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM workout_sessions WHERE id = ?")
        query.bindString(1, id)
        val signal = CancellationSignal()
        val result = RoomCoroutines.query(dao.database, signal, WorkoutSessionQueryCallable(dao, query, 0))
            as WorkoutSessionEntity?
        return result?.toWorkoutSession()
    }

    /**
     * Both bounds are inclusive. A session must start and end inside the range, so one crossing
     * either bound is left out. Newest start first.
     */
    suspend fun getSessionsBetween(start: Long, end: Long): List<WorkoutSession> {
        val dao = workoutSessionDao as WorkoutSessionDaoImpl
        // The first argument is the placeholder count and must match the two '?' in the SQL.
        val query = RoomSqlQuery.acquire(
            2,
            "SELECT * FROM workout_sessions WHERE startedAt >= ? AND endedAt <= ? ORDER BY startedAt DESC"
        )
        query.bindLong(1, start)
        query.bindLong(2, end)
        val signal = CancellationSignal()
        val entities = RoomCoroutines.query(dao.database, signal, WorkoutSessionQueryCallable(dao, query, 2))
            as Iterable<WorkoutSessionEntity>
        return entities.map { it.toWorkoutSession() }
    }

    suspend fun insertSession(session: WorkoutSession) {
        // Arguments are positional and must follow the entity constructor's parameter order;
        // swapping two of the same type still compiles.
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
        RoomCoroutines.execute(dao.database, WorkoutSessionWriteCallable(dao, entity, 1))
    }
}
