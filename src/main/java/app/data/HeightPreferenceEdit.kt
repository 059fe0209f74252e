package app.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block for DataStore edit; replaces any stored height with this value, in centimetres.
 */
class HeightPreferenceEdit(
    private val height: Number,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(it: MutablePreferences) {
        it[UserPreferences.heightCm] = height.toDouble()
    }
}
