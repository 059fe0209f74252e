/*
 * Saves each activity's enabled flag as JSON in the local preferences store, then sends the same
 * JSON to the profile sync service under activity_configs.
 */
package app.settings.ui

import androidx.datastore.preferences.core.edit
import app.data.PreferencesKeys
import app.data.dataStore
import com.ixtevel.android.ui.settings.ActivityManagementViewModel

private suspend fun SyncActivityConfigs(viewModel: ActivityManagementViewModel) {
    val configsJson = com.ixtevel.android.model.ActivityConfig.toJsonString(
        viewModel.mutableActivities.value.map {
            com.ixtevel.android.model.ActivityConfig(it.id, it.enabled)
        }
    )
    // The local write comes first. If edit throws, the remote sync call is never reached.
    viewModel.preferencesManager.context.dataStore.edit { settings ->
        settings[PreferencesKeys.ACTIVITY_CONFIGS] = configsJson
    }
    viewModel.profileSyncService.syncExtras(mapOf("activity_configs" to configsJson))
}
