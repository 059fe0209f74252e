package app.settings.ui

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import app.data.UserPreferences
import app.data.dataStore
import com.ixtevel.android.ui.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Stores a voice setting of the settings screen; [kind] 1 also syncs the broadcast
 * switch to the profile. The sync result is ignored.
 */
class VoiceBroadcastSaver(
    val viewModel: SettingsViewModel,
    val enabled: Boolean,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.preferencesManager.setProgressiveVoiceGuideEnabled(enabled)
            else -> {
                // Any kind other than 0 lands here. The local preference is written before the
                // profile update, so it stays saved even if that call throws.
                viewModel.preferencesManager.setProgressiveVoiceBroadcastEnabled(enabled)
                viewModel.profileSyncService.updatePreferences(mapOf("voice_broadcast_enabled" to enabled))
            }
        }
    }
}

/** The broadcast switch, stored under UserPreferences' voice_broadcast key. */
suspend fun UserPreferences.setProgressiveVoiceBroadcastEnabled(enabled: Boolean) { context.dataStore.edit { it[UserPreferences.voiceBroadcast] = enabled } }

/** The voice guide switch (kind 0), stored beside it. */
suspend fun UserPreferences.setProgressiveVoiceGuideEnabled(enabled: Boolean) { context.dataStore.edit { it[booleanPreferencesKey("voice_guide")] = enabled } }
