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
import android.app.Activity
import android.net.Uri
import app.data.SetPreferenceStringLambda
import app.data.dataStore
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.update
import app.settings.ui.AccountNicknameUpdater
import app.settings.ui.BindWeChatAction
import app.settings.ui.BindWeiboAction
import app.settings.ui.UnbindIdentity
import app.settings.ui.LoadAccountSettings
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.data.UserPreferences
import app.settings.ui.AccountSettingsUiState

@HiltViewModel
class AccountSettingsViewModel @Inject constructor(
    val authService: AuthService,
    val authManager: AuthManager,
    val preferencesManager: UserPreferences,
    val profileSyncService: ProfileSyncService,
    val avatarService: AvatarService,
    val qqLoginManager: QQLoginManager,
    val weChatLoginManager: WeChatLoginManager,
    val weiboLoginManager: WeiboLoginManager
) : ViewModel() {

    /**
     * Starts from fixed defaults with an empty provider list; loadProfile fills it in.
     */
    val _uiState = MutableStateFlow(AccountSettingsUiState(false, "", null, null, emptyList(), null))
    val uiState: StateFlow<AccountSettingsUiState> = _uiState.asStateFlow()
    val mutableUiState get() = _uiState

    init {
        loadProfile()
    }

    fun loadProfile() {
        viewModelScope.launch {
            // Sync, then nickname and avatar from the preferences and the bound identities from the server.
            LoadAccountSettings(this@AccountSettingsViewModel)
        }
    }

    /**
     * Unbinds the provider's identity by its id; UnbindIdentity reloads the profile once it is gone.
     */
    fun unlinkProvider(provider: String) {
        viewModelScope.launch {
            _uiState.value.identities.firstOrNull { it.provider == provider }?.let { UnbindIdentity(this@AccountSettingsViewModel, it.id) }
        }
    }

    /** Uploads the picked image; its URL is kept in the preferences and the server profile, then shown. */
    fun uploadAvatar(uri: Uri) {
        viewModelScope.launch {
            val init = avatarService.uploadAvatar(uri).getOrElse { e -> _uiState.update { it.copy(errorMessage = e.message) }; return@launch }
            dataStore(preferencesManager.context).edit(SetPreferenceStringLambda(init.avatarUrl))
            profileSyncService.updateProfile(mapOf("avatar_url" to init.avatarUrl))
            _uiState.update { it.copy(avatarUrl = init.avatarUrl) }
        }
    }

    fun bindWeChat() {
        viewModelScope.launch { BindWeChatAction(this@AccountSettingsViewModel).run() }
    }

    fun bindWeibo(activity: Activity) {
        viewModelScope.launch { BindWeiboAction(this@AccountSettingsViewModel, activity).run() }
    }

    /** Shows [nickname] at once; AccountNicknameUpdater sends it and reverts on failure. */
    fun updateNickname(nickname: String) {
        viewModelScope.launch { AccountNicknameUpdater(this@AccountSettingsViewModel, nickname).update() }
    }
}
