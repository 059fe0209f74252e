package app.data

import androidx.datastore.preferences.core.MutablePreferences
import com.ixtevel.android.model.RestReminderConfig

/**
 * Edit block for DataStore edit; stores the rest reminder config as JSON.
 */
class FabIcons(
    val userPreferences: UserPreferences,
    val config: RestReminderConfig,
    @Suppress("UNUSED_PARAMETER") continuation: Any? = null,
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(it: MutablePreferences) {
        it[UserPreferences.restReminderConfig] = userPreferences.gson.toJson(config)
    }
}
