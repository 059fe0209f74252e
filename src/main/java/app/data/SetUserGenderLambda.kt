/*
 * Stores the given gender's enum constant name under the gender preference during a DataStore
 * edit.
 */
package app.data

import androidx.datastore.preferences.core.MutablePreferences
import com.ixtevel.android.model.UserGender

class SetUserGenderLambda(
    val gender: UserGender,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (MutablePreferences) -> Unit {

    override suspend operator fun invoke(it: MutablePreferences) {
        it.set(UserPreferences.gender, gender.name)
    }
}
