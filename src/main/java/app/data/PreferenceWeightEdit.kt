/*
 * Suspend edit block that writes the captured weight under UserPreferences.weightKg when
 * DataStore's edit runs it.
 */
package app.data

import androidx.datastore.preferences.core.MutablePreferences

class PreferenceWeightEdit(
    private val weight: Double,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferences.weightKg] = weight
    }
}
