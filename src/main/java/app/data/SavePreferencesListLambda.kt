/*
 * Serializes the config list to JSON with the preferences' Gson and stores it under
 * activityConfigs during a DataStore edit.
 */
package app.data

import androidx.datastore.preferences.core.MutablePreferences

class SavePreferencesListLambda(
    val userPreferences: UserPreferences,
    val configs: ArrayList<Any?>,
) : suspend (MutablePreferences) -> Unit {

    override suspend operator fun invoke(it: MutablePreferences) {
        it.set(UserPreferences.activityConfigs, userPreferences.gson.toJson(configs))
    }
}
