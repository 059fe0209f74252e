package app.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block for DataStore edit; replaces any stored weight with this value, in kilograms.
 */
class PreferenceWeightEdit(
    private val weight: Double,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[UserPreferences.weightKg] = weight
    }
}
