package com.ixtevel.android.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.auth.QQLoginManager
import com.ixtevel.android.auth.WeChatLoginManager
import com.ixtevel.android.auth.WeiboLoginManager
import com.ixtevel.android.profile.AvatarService
import com.ixtevel.android.sync.ProfileSyncService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.UserPreferences
import app.settings.ui.AccountSettingsUiState

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    private val authService: AuthService,
    private val authManager: AuthManager,
    private val preferencesManager: UserPreferences,
    private val profileSyncService: ProfileSyncService,
    private val avatarService: AvatarService,
    private val qqLoginManager: QQLoginManager,
    private val weChatLoginManager: WeChatLoginManager,
    private val weiboLoginManager: WeiboLoginManager
) : ViewModel() {

    /**
     * Starts from fixed defaults with an empty provider list. loadProfile replaces only
     * boundProviders and copies every other field.
     */
    private val _uiState = MutableStateFlow(AccountSettingsUiState(false, "", null, null, emptyList(), null))
    val uiState: StateFlow<AccountSettingsUiState> = _uiState.asStateFlow()

    init {
        loadProfile()
    }

    fun loadProfile() {
        viewModelScope.launch {
            // The current state is read before getBoundProviders suspends, and the copy is written
            // back after it returns.
            _uiState.value = _uiState.value.copy(identities = authService.getBoundProviders())
        }
    }

    /**
     * unbindIdentity finishes before loadProfile runs because both are in one coroutine, so the
     * refreshed list is fetched after the unbinding.
     */
    fun unlinkProvider(provider: String) {
        viewModelScope.launch {
            authService.unbindIdentity(provider)
            loadProfile()
        }
    }
}
