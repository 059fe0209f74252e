package com.ixtevel.android.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.ui.LoadCaptchaAction
import app.auth.ui.LoginUiState
import app.auth.ui.sendCodeAction
import app.auth.ui.CaptchaPoint
import app.auth.ui.verifyCaptchaAction
import app.auth.ui.verifyCodeAction
import app.auth.ui.WeChatLoginAction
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    val authService: AuthService,
    val authManager: AuthManager,
    val weChatLoginManager: WeChatLoginManager,
    val qqLoginManager: QQLoginManager,
    val weiboLoginManager: WeiboLoginManager,
    val profileSyncService: ProfileSyncService
) : ViewModel() {

    val _loginState = MutableStateFlow(
        LoginUiState(true, "", "", 0, false, "", "", false, null, false, false, false, null, null)
    )
    val loginState = _loginState.asStateFlow()
    val loginStateFlow get() = _loginState

    fun setLoginMode(isLoginMode: Boolean) = _loginState.update { it.copy(isLoginMode = isLoginMode, errorMessage = "") }

    fun verifyCode() {
        viewModelScope.launch { verifyCodeAction(this@LoginViewModel, _loginState.value) }
    }

    fun verifyCaptcha(trail: List<CaptchaPoint>, width: Float) {
        val captcha = _loginState.value.captchaChallenge ?: return
        viewModelScope.launch { verifyCaptchaAction(this@LoginViewModel, trail, captcha, width) }
    }

    fun dismissCaptcha() = _loginState.update { it.copy(showCaptcha = false, captchaChallenge = null) }

    fun loginWithWeChat() {
        viewModelScope.launch { WeChatLoginAction(this@LoginViewModel).run() }
    }

    fun loadCaptcha() {
        viewModelScope.launch { LoadCaptchaAction(this@LoginViewModel).run() }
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
        
        viewModelScope.launch { sendCodeAction(this@LoginViewModel, currentState) }
    }
}
