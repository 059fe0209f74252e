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
import settings.SettingsUiState

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val preferencesManager: UserPreferences,
    private val authManager: AuthManager,
    private val profileSyncService: ProfileSyncService,
    themeManager: ThemeManager
) : ViewModel() {
    /**
     * These defaults, such as 170.0 and 65.0, show only until init replaces the whole state with
     * the result of getSettings.
     */
    private val _settings = MutableStateFlow(
        SettingsUiState(UserGender.MALE, 170.0, 65.0, null, true, false, null, null, null, true, true)
    )
    val settings: StateFlow<SettingsUiState> = _settings.asStateFlow()

    init {
        viewModelScope.launch {
            _settings.value = preferencesManager.getSettings()
        }
    }

}
