package app.settings.ui

import androidx.lifecycle.viewModelScope
import com.ixtevel.android.ui.settings.ChangePhoneViewModel
import kotlinx.coroutines.launch

/**
 * Clears any earlier error before the request starts, so an old message does not stay on screen
 * while a new code is being sent.
 */
fun ChangePhoneViewModel.sendUnbindCode() {
    viewModelScope.launch {
        updateState { it.copy(isSendingOld = true, error = null) }
        try {
            authService.sendCode(
                phone = uiState.value.newPhone,
                scene = "unbind",
                captchaToken = uiState.value.oldCode
            )
                .onSuccess {
                    updateState { it.copy(oldCode = null) }
                    confirmCode()
                }
                .onFailure { error ->
                    if (error.message?.contains("CAPTCHA_REQUIRED") == true ||
                        error.message?.contains("滑块验证") == true) {
                        // Captcha required: remember that it is for the old phone
                        updateState { it.copy(captchaTarget = "old") }
                        changePhone()
                    } else {
                        updateState { it.copy(error = error.message) }
                    }
                }
        } catch (e: Exception) {
            // Falls back to a fixed text when the exception has no message, so an error is always
            // shown.
            updateState { it.copy(error = e.message ?: "发送失败") }
        } finally {
            // Runs after success, failure or a thrown exception, so the sending flag never stays
            // set.
            updateState { it.copy(isSendingOld = false) }
        }
    }
}
