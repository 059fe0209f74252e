package app.data

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Edit block for DataStore edit; stores the voice control switch.
 */
class WorkoutSessionContent(
    val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(it: MutablePreferences) {
        it[UserPreferences.voiceControlEnabled] = enabled
    }
}
