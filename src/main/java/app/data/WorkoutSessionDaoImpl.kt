package app.data

import com.ixtevel.android.storage.AppDatabase
import androidx.room.RoomDatabase

/**
 * All adapters below are built from the same database handle as the converter-backed insert
 * adapter.
 */
class WorkoutSessionDaoImpl(
    database: AppDatabase,
) : WorkoutSessionDao {

    val database: RoomDatabase = database
    val converter = JsonListParser()
    val insertAdapter = WorkoutSessionInsertAdapter(this, database)

    // These adapters are created but not kept.
    init {
        SessionDeleteOrUpdateAdapter(database, 0)
        SessionDeleteOrUpdateAdapter(database, 1)
    }

    /**
     * Of the adapters built here, only the one made with 0 is kept.
     */
    val deleteAdapter = EnabledItemContent(database, 0)

    // These statements are created but not kept.
    init {
        EnabledItemContent(database, 1)
        EnabledItemContent(database, 2)
    }
}
