/*
 * Stores user settings in the context's Preferences DataStore under the companion's keys.
 * themeFlow and primaryFlow are mapped straight from context.dataStore.data, so they re-emit on
 * every DataStore update. One-shot reads take the first AppSettings from preferencesFlow. Each
 * write runs through dataStore.edit as one atomic update, and lists are kept as Gson JSON strings.
 * Saved workout sessions come from the Room database through a query flow that observes its table.
 */
package app.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.ixtevel.android.model.ActivityConfig
import app.settings.flow.PreferencesDataFlow
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.ixtevel.android.model.AppSettings
import com.ixtevel.android.model.RestReminderConfig
import com.ixtevel.android.model.UserGender
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.storage.AppDatabase
import com.ixtevel.android.storage.WorkoutSessionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * 用户偏好设置存储
 * 使用Jetpack DataStore存储用户配置偏好
 */
class UserPreferences(val context: Context) {

    /**
     * DataStore stores values under these string names, so renaming one leaves values written
     * under the old name unreachable through the key.
     */
    companion object {
        // Key定义
        val gender = stringPreferencesKey("gender")
        val nickname = stringPreferencesKey("nickname")
        val avatarUrl = stringPreferencesKey("avatar_url")
        val birthDate = longPreferencesKey("birth_date")
        val heightCm = doublePreferencesKey("height_cm")
        val weightKg = doublePreferencesKey("weight_kg")
        val userMaxHeartRate = intPreferencesKey("user_max_heart_rate")
        val userMaxHeartRateAge = intPreferencesKey("user_max_heart_rate_age")
        val voiceBroadcast = booleanPreferencesKey("voice_broadcast")
        val voiceControlEnabled = booleanPreferencesKey("voice_control_enabled")
        val requireLongPressToStop = booleanPreferencesKey("require_long_press_to_stop")
        val logUploadEnabled = booleanPreferencesKey("log_upload_enabled")
        val restReminderConfig = stringPreferencesKey("rest_reminder_config")
        val theme = stringPreferencesKey("theme")

        // Activity configs (JSON)
        val activityConfigs = stringPreferencesKey("activity_configs")

        // Flexible extras (JSON)
        val extras = stringPreferencesKey("extras")
    }

    /**
     * Serializes activity config lists to JSON in saveActivityConfigs.
     */
    val gson = Gson()
    val preferencesFlow = PreferencesDataFlow(context.dataStore.data, this)
    val activityConfigsFlow = PreferenceValueFlow(context.dataStore.data, 0)
    val extrasFlow = PreferenceValueFlow(context.dataStore.data, 1)
    /** The log upload switch (on until set), the settings state's last field. */
    val primaryFlow: Flow<Boolean> = context.dataStore.data.map { it[logUploadEnabled] ?: true }

    /**
     * 保存活动配置列表
     */
    suspend fun saveActivityConfigs(configs: List<ActivityConfig>) {
        // The whole list replaces the previous JSON in one atomic edit, and an empty list is
        // stored as "[]".
        context.dataStore.edit { preferences ->
            preferences[activityConfigs] = gson.toJson(configs)
        }
    }

    /** Current stored settings, the values the settings screens start from. */
    suspend fun getSettings(): AppSettings = preferencesFlow.first()

    /**
     * Read from the settings snapshot rather than by decoding the stored JSON here.
     */
    suspend fun getActivityConfigs(): List<ActivityConfig> = getSettings().activityConfigs

    suspend fun getRestReminderConfig(): RestReminderConfig = getSettings().restReminder

    suspend fun saveRestReminderConfig(config: RestReminderConfig) {
        // The edit block is a FabIcons object built from this store and the config instead of a
        // lambda.
        context.dataStore.edit(FabIcons(this, config))
    }

    /** Same settings as [preferencesFlow]. */
    val settingsStore: Flow<AppSettings> get() = preferencesFlow

    /** Stored theme key; null until a theme is chosen. */
    val themeFlow: Flow<String?> = context.dataStore.data.map { it[theme] }

    suspend fun setTheme(key: String) {
        // Any string is accepted, but isDarkMode treats only the exact key "dark" as dark.
        context.dataStore.edit { it[theme] = key }
    }

    /** True while the stored theme key is "dark". */
    val isDarkMode: Flow<Boolean> = themeFlow.map { it == "dark" }

    data class UserProfile(val gender: UserGender, val weight: Float)

    /**
     * Weight is stored as a Double and narrowed to Float here, so 70.1 kg becomes the nearest
     * Float value.
     */
    val userProfile: Flow<UserProfile?> = preferencesFlow.map { UserProfile(it.gender, it.weightKg.toFloat()) }

    /** Saved sessions from the app database, newest first, re-emitted on every change. */
    @Suppress("UNCHECKED_CAST")
    val workoutSessionsFlow: Flow<List<WorkoutSession>> get() {
        // Each access of this getter calls AppDatabase.create and builds a new flow. The cast
        // throws ClassCastException unless the DAO is a WorkoutSessionDaoImpl.
        val dao = AppDatabase.create(context).workoutSessionDao() as WorkoutSessionDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM workout_sessions ORDER BY startedAt DESC", 0)
        // Naming workout_sessions as the observed table makes Room re-run the query after each
        // change to it, and false keeps the query outside a transaction.
        return CoroutinesRoom.createFlow(dao.database, false, arrayOf("workout_sessions"), SessionQueryCallable(dao, query, 1))
            .map { (it as List<WorkoutSessionEntity>).map(WorkoutSessionEntity::toWorkoutSession) }
    }

    /** Logout: every stored preference is removed. */
    suspend fun clear() {
        // Afterwards reads fall back to their defaults: for example, primaryFlow emits true and
        // themeFlow emits null.
        context.dataStore.edit { it.clear() }
    }
}
