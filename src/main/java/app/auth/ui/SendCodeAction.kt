/*
 * Requests an SMS code for the entered phone, using the login or registration purpose according to
 * isLoginMode. The result of authService.sendCode sets the next UI state. Success starts a 60
 * countdown, and a CAPTCHA_REQUIRED AuthException hands off to loadCaptcha.
 */
package app.auth.ui

import androidx.lifecycle.viewModelScope
import app.food.CoroutineTaskBlock
import com.ixtevel.android.auth.AuthException
import com.ixtevel.android.auth.SMSPurpose
import com.ixtevel.android.ui.auth.LoginViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun sendCodeAction(viewModel: LoginViewModel, state: LoginUiState) {
    // Clears any earlier error so that only this request's outcome is shown.
    viewModel.loginStateFlow.update { s -> s.copy(errorMessage = "", isLoading = true) }
    val purpose = if (state.isLoginMode) {
        SMSPurpose.LOGIN
    } else {
        SMSPurpose.REGISTER
    }

    // A successful send drops the captcha token, so the next send needs a new captcha, and shows
    // an empty mock code when the response has none.
    viewModel.authService.sendCode(state.phone, purpose, state.captchaToken).fold(
        onSuccess = { res ->
            viewModel.loginStateFlow.update { s -> s.copy(isLoading = false, countdown = 60, mockCode = res.mockCode.orEmpty(), captchaToken = null) }
            viewModel.viewModelScope.launch { CoroutineTaskBlock(3, viewModel).run() }
        },
        onFailure = { error ->
            val code = (error as? AuthException)?.code
            if (code == "CAPTCHA_REQUIRED") {
                // Clears loading without showing an error, then opens the captcha.
                viewModel.loginStateFlow.update { s -> s.copy(isLoading = false, errorMessage = "") }
                viewModel.loadCaptcha()
                // Returning here skips the generic error update below, so no message appears
                // behind the captcha.
                return@fold
            }

            viewModel.loginStateFlow.update { s -> s.copy(isLoading = false, errorMessage = error.message ?: "发送失败") }
        },
    )
}
