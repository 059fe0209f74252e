/*
 * Turns each Preferences snapshot from DataStore into one emitted value, the activity configs or
 * the extras map as kind selects.
 */
package app.data

import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.ixtevel.android.model.ActivityConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** kind 0 emits the stored activity configs (defaults when unset), any other kind the extras map. */
class PreferenceValueFlow(
    private val data: Flow<Preferences>,
    private val kind: Int,
) : Flow<Any> {
    /**
     * A missing key gives the defaults or an empty map; extras JSON that fails to parse also gives
     * an empty map.
     */
    override suspend fun collect(collector: FlowCollector<Any>) = data.collect { prefs ->
        collector.emit(
            if (kind == 0) prefs[UserPreferences.activityConfigs]?.let { ActivityConfig.fromJsonString(it) } ?: ActivityConfig.defaultConfigs()
            else prefs[UserPreferences.extras]?.let { runCatching { Gson().fromJson<Map<String, String>>(it, StringMapToken().type) }.getOrNull() } ?: emptyMap<String, String>()
        )
    }
}
