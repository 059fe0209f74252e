/*
 * Stores one body metric in the local preferences store, then sends it to the profile sync
 * service. Kind 0 means height, and any other kind means weight.
 */
package app.settings.ui

import androidx.datastore.preferences.core.edit
import app.data.HeightPreferenceEdit
import app.data.PreferenceWeightEdit
import app.data.dataStore
import com.ixtevel.android.ui.settings.SettingsViewModel

class ProfileMetricSaver(
    private val metricKind: Int,
    private val viewModel: SettingsViewModel,
    private val metricValue: Double
) {
    suspend operator fun invoke() {
        val ds = viewModel.preferencesManager.context.dataStore
        if (metricKind == 0) {
            // The sync payload gets a truncated height, so 175.9 becomes 175. The local edit keeps
            // 175.9.
            val h = metricValue.toInt()
            ds.edit(HeightPreferenceEdit(metricValue))
            viewModel.profileSyncService.updateProfile(mapOf("height_cm" to h))
        } else {
            ds.edit(PreferenceWeightEdit(metricValue))
            viewModel.profileSyncService.updateProfile(mapOf("weight_kg" to metricValue))
        }
    }
}
