/*
 * Writes the given timestamp to the birthDate preference during a DataStore edit, or removes that
 * key when the timestamp is null.
 */
package app.data

import androidx.datastore.preferences.core.MutablePreferences

class SetPreferenceLongLambda(
    val ts: Long?,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (MutablePreferences) -> Unit {

    override suspend operator fun invoke(it: MutablePreferences) {
        if (ts == null) {
            it.remove(UserPreferences.birthDate)
        } else {
            it.set(UserPreferences.birthDate, ts)
        }
    }
}
