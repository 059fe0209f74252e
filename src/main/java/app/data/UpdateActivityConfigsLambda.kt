/*
 * Sets the "activity_configs" entry inside the JSON string map stored under the extras preference
 * and writes the map back, keeping every other entry.
 */
package app.data

import androidx.datastore.preferences.core.MutablePreferences
import java.util.LinkedHashMap

class UpdateActivityConfigsLambda(
    val activityKey: String,
    val userPreferences: UserPreferences,
) : suspend (MutablePreferences) -> Unit {

    override suspend operator fun invoke(it: MutablePreferences) {
        val existing = it[UserPreferences.extras]
        // Unreadable stored JSON starts over with an empty map.
        val mapOrNull: MutableMap<String, String>? = if (existing != null) {
            try {
                userPreferences.gson.fromJson<Map<String, String>>(
                    existing,
                    StringMapTypeToken().type
                ).toMutableMap()
            } catch (unused: Exception) {
                LinkedHashMap<String, String>()
            }
        } else {
            null
        }
        val map = mapOrNull ?: LinkedHashMap<String, String>()
        // For example, stored {"a":"1"} with activityKey "run" becomes
        // {"a":"1","activity_configs":"run"}, and an older activity_configs value is overwritten.
        // When nothing is stored, the map starts empty.
        map["activity_configs"] = activityKey
        it.set(UserPreferences.extras, userPreferences.gson.toJson(map))
    }
}
