/*
 * Gives Room's open helper the version-1 schema work for AppDatabase: creating and dropping
 * workout_sessions, and passing each open on to the database.
 */
package app.data

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixtevel.android.storage.AppDatabase_Impl

/** Open-helper delegate of AppDatabase, schema version 1: one table, workout_sessions. */
class DatabaseCallback(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // id is the text primary key; heart rates, step and floor counts and runningExtra may be
        // NULL, while segments and heartRateSamples are text that the adapters fill with JSON.
        db.execSQL("CREATE TABLE IF NOT EXISTS `workout_sessions` (`id` TEXT NOT NULL, `activity` TEXT NOT NULL, `activityName` TEXT NOT NULL, `startedAt` INTEGER NOT NULL, `endedAt` INTEGER NOT NULL, `totalWorkSeconds` REAL NOT NULL, `totalRestSeconds` REAL NOT NULL, `activeCaloriesKcal` REAL NOT NULL, `avgHeartRate` INTEGER, `maxHeartRate` INTEGER, `stepCount` INTEGER, `floorsAscended` INTEGER, `floorsDescended` INTEGER, `segments` TEXT NOT NULL, `heartRateSamples` TEXT NOT NULL, `runningExtra` TEXT, `createdAt` INTEGER NOT NULL, `localTimeZone` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // IF EXISTS keeps a drop on a missing table from failing.
        db.execSQL("DROP TABLE IF EXISTS `workout_sessions`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onDatabaseOpened(db)
    }
}
