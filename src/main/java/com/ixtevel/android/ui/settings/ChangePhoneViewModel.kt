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

@HiltViewModel
class ChangePhoneViewModel @Inject constructor(
    val authService: AuthService
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        ChangePhoneUiState(1, false, "", "", 0, false, "", "", 0, false, false, null, false, false, false, null, null, "old")
    )
    val uiState: StateFlow<ChangePhoneUiState> = _uiState

    // Starts the 60-second resend countdown for the new phone's code
    fun startNewPhoneCountdown() {
        _uiState.update { it.copy(newPhoneCountdown = 60) }
        viewModelScope.launch {
            // Ticks once per second, so 60 reaches 0 after about 60 seconds, and the loop then
            // ends.
            while (_uiState.value.newPhoneCountdown > 0) {
                delay(1000)
                _uiState.update { it.copy(newPhoneCountdown = it.newPhoneCountdown - 1) }
            }
        }
    }

    // Starts the 60-second resend countdown for the old phone's code
    fun startOldPhoneCountdown() {
        _uiState.update { it.copy(oldPhoneCountdown = 60) }
        viewModelScope.launch {
            // Same schedule as the new-phone countdown, but it decrements only oldPhoneCountdown.
            while (_uiState.value.oldPhoneCountdown > 0) {
                delay(1000)
                _uiState.update { it.copy(oldPhoneCountdown = it.oldPhoneCountdown - 1) }
            }
        }
    }

    /**
     * Fetches a captcha and stores it in captchaImage. update keeps every other field.
     */
    fun changePhone() {
        viewModelScope.launch {
            val captcha = authService.getCaptcha()
            _uiState.update { it.copy(captchaImage = captcha) }
        }
    }
}
