package com.ixtevel.android.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.data.UserPreferences
import settings.DeleteAccountUiState

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    preferencesManager: UserPreferences,
    val authManager: com.ixtevel.android.auth.AuthManager
) : ViewModel() {
    private val _uiState = MutableStateFlow(
        DeleteAccountUiState(true, null, "", "", "", false, 0, false, null, false, false, false, null, null)
    )
    val uiState: StateFlow<DeleteAccountUiState> = _uiState
    val mutableUiState get() = _uiState
    fun updateState(f: (DeleteAccountUiState) -> DeleteAccountUiState) = _uiState.update(f)

    /**
     * Clears isLoading, which is true in the initial state; an account with a phone verifies by its code.
     */
    init {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = false, hasPhone = authManager.getPhoneLast4() != null)
        }
    }

    // Starts the 60-second resend countdown for the verification code
    fun startCountdown() {
        _uiState.value = _uiState.value.copy(countdown = 60)
        viewModelScope.launch {
            // Decrements once per second from 60. The loop stops when countdown reaches 0, about a
            // minute later.
            while (_uiState.value.countdown > 0) {
                delay(1000)
                _uiState.value = _uiState.value.copy(countdown = _uiState.value.countdown - 1)
            }
        }
    }

    fun onConfirmTextChanged(text: String) {
        _uiState.value = _uiState.value.copy(confirmText = text)
    }

    /** With a phone its 6-digit code, without one only the typed word "注销", lets the deletion go (step 3 of DeleteAccountActionJob). */
    fun validateAndDelete(onSuccess: () -> Unit = {}) {
        if (_uiState.value.hasPhone == true) {
            if (_uiState.value.code.length != 6) {
                _uiState.value = _uiState.value.copy(errorMessage = "请输入6位验证码")
                return
            }
        } else if (_uiState.value.confirmText.trim() != "注销") {
            _uiState.value = _uiState.value.copy(errorMessage = "请输入“注销”以确认")
            return
        }
        viewModelScope.launch {
            app.settings.ui.DeleteAccountActionJob(3, this@DeleteAccountViewModel).run()
            if (_uiState.value.isSuccess) onSuccess()
        }
    }
}
