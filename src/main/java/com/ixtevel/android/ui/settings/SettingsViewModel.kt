/*
 * Exposes profile and app settings as one SettingsUiState flow and writes changes back to storage.
 * init starts a CoroutineTaskBlock that follows the stored settings and the login, so the setters
 * here only write and the screen sees their effect through that task. Gender, birth date and the
 * log upload switch go straight into the DataStore through edit. Height, weight and voice
 * broadcast go through ProfileMetricSaver and VoiceBroadcastSaver.
 */
package com.ixtevel.android.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.model.UserGender
import com.ixtevel.android.sync.ProfileSyncService
import com.ixtevel.android.theme.ThemeManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.UserPreferences
import app.settings.ui.ProfileMetricSaver
import app.settings.ui.VoiceBroadcastSaver
import app.settings.ui.SettingsUiState
import app.data.dataStore
import app.food.CoroutineTaskBlock
import androidx.datastore.preferences.core.edit
import java.util.Date

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val preferencesManager: UserPreferences,
    val authManager: AuthManager,
    val profileSyncService: ProfileSyncService,
    themeManager: ThemeManager
) : ViewModel() {
    /**
     * These defaults, such as 170.0 and 65.0, show only until init replaces the whole state with
     * the first one built from the stored settings and the login.
     */
    val _settings = MutableStateFlow(
        SettingsUiState(UserGender.MALE, 170.0, 65.0, null, true, false, null, null, null, true, true)
    )
    val settings: StateFlow<SettingsUiState> = _settings.asStateFlow()

    init {
        // Follows the stored settings, the login and the log upload switch (SettingsProfileLambda builds the state).
        viewModelScope.launch { CoroutineTaskBlock(9, this@SettingsViewModel).run() }
    }

    fun setHeight(cm: Double) { viewModelScope.launch { ProfileMetricSaver(0, this@SettingsViewModel, cm)() } }

    fun setWeight(kg: Double) { viewModelScope.launch { ProfileMetricSaver(1, this@SettingsViewModel, kg)() } }

    /**
     * The enum constant's name is what gets stored; for example, MALE is written as "MALE".
     */
    fun setGender(gender: UserGender) = edit { it[UserPreferences.gender] = gender.name }

    /**
     * A null date removes the key instead of storing a value. Any other date is kept as its epoch
     * milliseconds from Date.time.
     */
    fun setBirthDate(date: Date?) = edit { if (date == null) it.remove(UserPreferences.birthDate) else it[UserPreferences.birthDate] = date.time }

    fun setVoiceBroadcastEnabled(enabled: Boolean) {
        viewModelScope.launch { VoiceBroadcastSaver(this@SettingsViewModel, enabled, 1)(this) }
    }

    fun setLogUploadEnabled(enabled: Boolean) = edit { it[UserPreferences.logUploadEnabled] = enabled }

    private fun edit(change: (androidx.datastore.preferences.core.MutablePreferences) -> Unit) {
        // Each call runs in its own coroutine as one DataStore edit transaction, and the caller
        // returns before the write finishes.
        viewModelScope.launch { preferencesManager.context.dataStore.edit { change(it) } }
    }

}
