package com.ixtevel.android.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.auth.AuthService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.settings.ui.ChangePhoneUiState
import app.settings.ui.CaptchaLoadAction
import app.settings.ui.ChangePhoneSubmitAction

@HiltViewModel
class ChangePhoneViewModel @Inject constructor(
    val authService: AuthService
) : ViewModel() {
    val _uiState = MutableStateFlow(
        ChangePhoneUiState(1, false, "", "", 0, false, "", "", 0, false, false, null, false, false, false, null, null, "old")
    )
    val uiState: StateFlow<ChangePhoneUiState> = _uiState
    val mutableUiState get() = _uiState
    val uiStateInternal get() = _uiState
    fun updateState(f: (ChangePhoneUiState) -> ChangePhoneUiState) = _uiState.update(f)

    // Starts the 60-second resend countdown for the new phone's code
    fun startNewPhoneCountdown() {
        _uiState.update { it.copy(newCountdown = 60) }
        viewModelScope.launch {
            // Ticks once per second, so 60 reaches 0 after about 60 seconds, and the loop then
            // ends.
            while (_uiState.value.newCountdown > 0) {
                delay(1000)
                _uiState.update { it.copy(newCountdown = it.newCountdown - 1) }
            }
        }
    }

    // Starts the 60-second resend countdown for the old phone's code
    fun startOldPhoneCountdown() {
        _uiState.update { it.copy(oldCountdown = 60) }
        viewModelScope.launch {
            // Same schedule as the new-phone countdown, but it decrements only oldCountdown.
            while (_uiState.value.oldCountdown > 0) {
                delay(1000)
                _uiState.update { it.copy(oldCountdown = it.oldCountdown - 1) }
            }
        }
    }

    /**
     * Fetches a captcha into the state's captchaChallenge and opens the captcha dialog.
     */
    fun changePhone() {
        viewModelScope.launch {
            CaptchaLoadAction(this@ChangePhoneViewModel).run()
        }
    }

    /** Step 1's next: with the current phone and its 6-digit code typed, go on to the new phone (the server checks the code on submit). */
    fun verifyCurrentIdentity() = _uiState.update {
        if (it.oldPhone.length == 11 && it.oldCode.length == 6) it.copy(step = 2, errorMessage = null)
        else it.copy(errorMessage = "请输入当前手机号和6位验证码")
    }

    fun submitChangePhone() {
        viewModelScope.launch { ChangePhoneSubmitAction(this@ChangePhoneViewModel).submit() }
    }
}
