package app.data

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** Shared delete statement: kind 0 deletes one session by id, any other kind every session. */
class EnabledItemContent(
    database: RoomDatabase,
    private val kind: Int,
) : SharedSQLiteStatement(database) {
    override fun createQuery(): String =
        if (kind == 0) "DELETE FROM workout_sessions WHERE id = ?" else "DELETE FROM workout_sessions"
}
