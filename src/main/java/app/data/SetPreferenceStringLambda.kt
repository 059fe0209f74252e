/*
 * Writes the given string to the avatarUrl preference during a DataStore edit, or removes that key
 * when the value is null.
 */
package app.data

import androidx.datastore.preferences.core.MutablePreferences

class SetPreferenceStringLambda(
    val value: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (MutablePreferences) -> Unit {

    override suspend operator fun invoke(it: MutablePreferences) {
        if (value == null) {
            it.remove(UserPreferences.avatarUrl)
        } else {
            it.set(UserPreferences.avatarUrl, value)
        }
    }
}
