/*
 * Holds the rest reminder config for a settings screen, starting from RestReminderConfig.DEFAULT
 * until init's read from the preferences completes. Every change goes through updateConfig. It
 * applies a transform to the current value, shows the result, saves it and then syncs the profile.
 * The toggle methods only choose the RestReminderUpdater used as the transform.
 */
package com.ixtevel.android.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.model.RestReminderConfig
import com.ixtevel.android.sync.ProfileSyncService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.UserPreferences
import app.settings.ui.RestReminderUpdater

@HiltViewModel
class RestReminderViewModel @Inject constructor(
    val preferencesManager: UserPreferences,
    private val profileSyncService: ProfileSyncService
) : ViewModel() {
    private val _config = MutableStateFlow(RestReminderConfig.DEFAULT)
    val config: StateFlow<RestReminderConfig> = _config.asStateFlow()
    val mutableConfig get() = _config

    init {
        viewModelScope.launch {
            _config.value = preferencesManager.getRestReminderConfig()
        }
    }

    fun updateConfig(transform: (RestReminderConfig) -> RestReminderConfig) {
        viewModelScope.launch {
            val updated = transform(_config.value)
            // The state is set before the save, so the screen shows the change while the write and
            // sync are still pending.
            _config.value = updated
            preferencesManager.saveRestReminderConfig(updated)
            profileSyncService.syncProfile()
        }
    }

    fun toggleSound(enabled: Boolean) = updateConfig(RestReminderUpdater(enabled, 1))

    fun toggleHaptics(enabled: Boolean) = updateConfig(RestReminderUpdater(enabled, 3))

    fun toggleAlert(enabled: Boolean) = updateConfig(RestReminderUpdater(enabled, 2))

    /** A granted notification permission turns the pop-up alert on. */
    fun updateNotificationEnabled(enabled: Boolean) = toggleAlert(enabled)
}
