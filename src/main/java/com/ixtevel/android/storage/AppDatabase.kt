/*
 * Declares the Room database with one workout-session table and hands out a single shared
 * instance, built lazily under a lock.
 */
package com.ixtevel.android.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.WorkoutSessionDao
import app.data.JsonListParser

/**
 * Room database for Lei Fitness
 */
@Database(
    entities = [WorkoutSessionEntity::class],
    version = 1,
    exportSchema = true
)
@TypeConverters(JsonListParser::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun workoutSessionDao(): WorkoutSessionDao

    companion object {
        /**
         * Volatile makes an instance published by one thread visible to threads reading it outside
         * the lock.
         */
        @Volatile
        var INSTANCE: AppDatabase? = null

        /**
         * Returns the shared database instance, creating it on first use
         */
        fun create(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so two racing threads build only one database; a
                // version change wipes stored data rather than migrating it.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "ixtevel_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
