package app.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block for DataStore edit; stores the voice broadcast switch.
 */
class PreferenceEditAction2(
    val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(it: MutablePreferences) {
        it[UserPreferences.voiceBroadcast] = enabled
    }
}
