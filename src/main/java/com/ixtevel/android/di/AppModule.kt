/*
 * Hilt module in the singleton component that supplies one Room database, its workout session DAO,
 * a repository around that DAO, UserPreferences and a lenient Gson. Hilt fills each parameter from
 * the other providers, so the repository gets its DAO from provideWorkoutSessionDao whatever order
 * they are declared in.
 */
package com.ixtevel.android.di

import android.content.Context
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.Strictness
import com.ixtevel.android.storage.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.data.UserPreferences
import app.data.WorkoutSessionRepository
import app.data.WorkoutSessionDao

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // Reuses AppDatabase.INSTANCE when it is set. Otherwise it builds the database under a
        // lock on the AppDatabase companion and stores it there, so code reading INSTANCE gets the
        // same database.
        return AppDatabase.INSTANCE ?: synchronized(AppDatabase) {
            // On a schema version change with no migration, Room drops and recreates the tables,
            // losing the stored data.
            val database = Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "ixtevel_database"
            )
                .fallbackToDestructiveMigration()
                .build()
            AppDatabase.INSTANCE = database
            database
        }
    }

    @Provides
    @Singleton
    fun provideWorkoutHistoryRepository(dao: WorkoutSessionDao): WorkoutSessionRepository {
        return WorkoutSessionRepository(dao)
    }

    @Provides
    @Singleton
    fun provideWorkoutSessionDao(database: AppDatabase): WorkoutSessionDao {
        return database.workoutSessionDao()
    }

    @Provides
    @Singleton
    fun providePreferencesManager(@ApplicationContext context: Context): UserPreferences {
        return UserPreferences(context)
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Lenient mode accepts malformed JSON, such as unquoted names or single-quoted strings,
        // instead of failing.
        return GsonBuilder()
            .setStrictness(Strictness.LENIENT)
            .create()
    }
}
