package app.data

/** The DataStore keys under the names that settings screens use. */
object PreferencesKeys {
    val ACTIVITY_CONFIGS = UserPreferences.activityConfigs
}
