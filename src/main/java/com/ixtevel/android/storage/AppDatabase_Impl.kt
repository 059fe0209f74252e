/*
 * Supplies the concrete Room database: it builds the SQLite open helper, watches the
 * workout_sessions table for changes, and lazily creates the session DAO. Opening goes through
 * RoomOpenHelper with a DatabaseCallback wrapping this database. onDatabaseOpened stores the open
 * connection and starts the invalidation tracker on it, so change tracking runs only once a
 * connection exists. clearAllTables and the DAO getter both work through the helper that
 * createOpenHelper returns.
 */
package com.ixtevel.android.storage

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.DatabaseCallback
import app.data.WorkoutSessionDao
import app.data.WorkoutSessionDaoImpl
import java.util.Collections

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDatabase_Impl : AppDatabase() {
  @Volatile
  private var _workoutSessionDao: WorkoutSessionDaoImpl? = null


  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // With no shadow or view tables, workout_sessions is the only table whose writes notify
    // observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "workout_sessions")
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: RoomOpenHelper  = RoomOpenHelper(config,
        DatabaseCallback(this), "46285ceabf07cc9b71dd512f1ebd4f08", "ea55718ad6f1c459acf2f605b735c11f")
    val _supportConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration
    .builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory comes from the configuration, so whoever builds the database chooses the SQLite
    // implementation.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_supportConfig)
    return _helper
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // No auto-migrations are declared, so this list and the spec set below stay empty.
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecs
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    // Registers the DAO as needing no type converters.
    _typeConvertersMap.put(WorkoutSessionDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /** DatabaseCallback.onOpen: keeps the open database and starts change tracking on it. */
  internal fun onDatabaseOpened(db: SupportSQLiteDatabase) {
    mDatabase = db
    internalInitInvalidationTracker(db)
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // The delete runs in a transaction; endTransaction in finally rolls it back if execSQL
      // throws.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `workout_sessions`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // A full WAL checkpoint, then VACUUM, reclaims the freed pages. VACUUM cannot run inside a
      // transaction, so it is skipped while an outer one is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  public override fun workoutSessionDao(): WorkoutSessionDao {
    // The fast path skips locking once the DAO exists; the second check under the lock stops two
    // threads from creating separate instances.
    if (_workoutSessionDao != null) {
      return _workoutSessionDao!!
    }
    synchronized(this) {
      if (_workoutSessionDao == null) {
        _workoutSessionDao = WorkoutSessionDaoImpl(this)
      }
      return _workoutSessionDao!!
    }
  }
}
