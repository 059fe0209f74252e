/*
 * Sends an unbind code to the old phone number stored in the view model's state, running in
 * viewModelScope. The isSendingOld flag is set for the whole request. Success clears the captcha
 * token and starts the old-phone countdown. A captcha-required failure records the purpose "old"
 * and calls changePhone, and any other failure shows its message.
 */
package app.settings.ui

import androidx.lifecycle.viewModelScope
import com.ixtevel.android.ui.settings.ChangePhoneViewModel
import kotlinx.coroutines.launch

fun ChangePhoneViewModel.sendUnbindCode() {
    viewModelScope.launch {
        // The old error is cleared before the request, so a stale message does not show during the
        // new attempt.
        updateState { it.copy(isSendingOld = true, errorMessage = null) }
        try {
            authService.sendCode(
                phone = uiState.value.oldPhone,
                scene = "unbind",
                captchaToken = uiState.value.captchaToken
            )
                .onSuccess {
                    // Once a code is sent the captcha token is cleared, so the next send starts
                    // without it.
                    updateState { it.copy(captchaToken = null) }
                    startOldPhoneCountdown()
                }
                .onFailure { error ->
                    if (error.message?.contains("CAPTCHA_REQUIRED") == true ||
                        error.message?.contains("滑块验证") == true) {
                        // Captcha required: remember that it is for the old phone
                        updateState { it.copy(captchaPurpose = "old") }
                        changePhone()
                    } else {
                        updateState { it.copy(errorMessage = error.message) }
                    }
                }
        } catch (e: Exception) {
            // This catches exceptions thrown by the call itself, as opposed to failures returned
            // in the result. When an exception has no message, a fixed text is shown instead.
            updateState { it.copy(errorMessage = e.message ?: "发送失败") }
        } finally {
            // Because this runs in finally, isSendingOld is reset after success, failure or an
            // exception, so the sending state cannot stay stuck on.
            updateState { it.copy(isSendingOld = false) }
        }
    }
}
