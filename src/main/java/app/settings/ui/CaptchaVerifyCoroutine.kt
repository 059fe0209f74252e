/*
 * Sends the user's captcha answer to the auth service and routes the change-phone flow on the
 * result. On success it closes the captcha, stores the returned token and starts sending a
 * verification code. On failure it falls back to changePhone. It marks the UI state as loading
 * before the network call.
 */
package app.settings.ui

import androidx.lifecycle.viewModelScope
import app.auth.ui.CaptchaChallenge
import app.auth.ui.CaptchaPoint
import com.ixtevel.android.ui.settings.ChangePhoneViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CaptchaVerifyCoroutine(
    val viewModel: ChangePhoneViewModel,
    val points: List<CaptchaPoint>,
    val captcha: CaptchaChallenge,
    val scale: Float,
) {
    suspend fun run() {
        viewModel.mutableUiState.update { it.copy(captchaLoading = true) }
        try {
            // Each point is sent as a map holding its x and t, with y always sent as 0f.
            val result = viewModel.authService.verifyCaptcha(
                captcha.challengeId,
                scale,
                points.map { mapOf("x" to it.x, "y" to 0f, "t" to it.t) }
            )
            if (result.isSuccess) {
                val verified = result.getOrThrow()
                viewModel.mutableUiState.update {
                    it.copy(
                        showCaptcha = false,
                        captchaLoading = false,
                        captchaChallenge = null,
                        captchaToken = verified.captchaToken
                    )
                }
                // The captcha purpose decides which verification code is requested next
                if (viewModel.mutableUiState.value.captchaPurpose == "old") {
                    // Each code request is launched as its own coroutine in the view model scope,
                    // so run returns without waiting for it.
                    viewModel.viewModelScope.launch {
                        viewModel.sendUnbindCode()
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        SendCodeCoroutine(viewModel).run()
                    }
                }
            }
            // A failed Result takes the same path as a thrown exception below.
            if (result.exceptionOrNull() != null) {
                viewModel.changePhone()
            }
        } catch (e: Exception) {
            viewModel.changePhone()
        }
    }
}
