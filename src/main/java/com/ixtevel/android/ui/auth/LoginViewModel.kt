package com.ixtevel.android.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ui.LoadCaptchaAction
import auth.LoginUiState
import app.auth.ui.SendCodeAction
import com.ixtevel.android.auth.AuthManager
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.auth.QQLoginManager
import com.ixtevel.android.auth.WeChatLoginManager
import com.ixtevel.android.auth.WeiboLoginManager
import com.ixtevel.android.sync.ProfileSyncService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authService: AuthService,
    private val authManager: AuthManager,
    private val weChatLoginManager: WeChatLoginManager,
    private val qqLoginManager: QQLoginManager,
    private val weiboLoginManager: WeiboLoginManager,
    private val profileSyncService: ProfileSyncService
) : ViewModel() {

    private val _loginState = MutableStateFlow(
        LoginUiState(true, "", "", 0, false, "", "", false, null, false, false, false, null, null)
    )
    val loginState = _loginState.asStateFlow()

    fun loadCaptcha() {
        viewModelScope.launch(block = LoadCaptchaAction(this, null))
    }

    fun sendVerificationCode() {
        val currentState = _loginState.value
        
        // Only an 11-digit number starting with 1 and a second digit from 3 to 9 passes. Anything
        // else returns quietly, with no request and no error state.
        if (!Regex("^1[3-9]\\d{9}$").matches(currentState.phone)) {
            return
        }
        
        // A countdown that has not reached zero, or a request still in flight, blocks another
        // send, so repeated taps cannot request duplicate codes.
        if (currentState.countdown != 0 || currentState.isLoading) {
            return
        }
        
        viewModelScope.launch(block = SendCodeAction(this, currentState, null))
    }
}
