/*
 * Fetches a slider captcha challenge from the auth service and stores it in the change-phone UI
 * state. The loading flag is raised first and cleared when the call finishes, whether it succeeds,
 * returns a failed result or throws.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.ChangePhoneViewModel
import app.auth.ui.CaptchaChallenge
import kotlinx.coroutines.flow.update

class CaptchaLoadAction(
    private val viewModel: ChangePhoneViewModel
) {
    suspend fun run() {
        // showCaptcha is set before the fetch and stays true on success; both failure paths
        // clear it along with captchaLoading.
        viewModel.mutableUiState.update { it.copy(captchaLoading = true, showCaptcha = true) }

        try {
            val result = viewModel.authService.getCaptchaChallenge()
            result.onSuccess { response ->
                viewModel.mutableUiState.update {
                    // Missing fields in the response become an empty string or a slider offset of
                    // 0 rather than null.
                    it.copy(
                        captchaChallenge = CaptchaChallenge(
                            challengeId = response.challengeId ?: "",
                            backgroundBase64 = response.background ?: "",
                            sliderBase64 = response.slider ?: "",
                            sliderY = response.sliderY ?: 0
                        ),
                        captchaLoading = false
                    )
                }
            }.onFailure { error ->
                viewModel.mutableUiState.update {
                    it.copy(
                        errorMessage = error.message,
                        captchaLoading = false,
                        showCaptcha = false
                    )
                }
            }
        } catch (e: Exception) {
            // An exception thrown by the call gets the same state reset as a failed result,
            // carrying the exception's message.
            viewModel.mutableUiState.update {
                it.copy(
                    errorMessage = e.message,
                    captchaLoading = false,
                    showCaptcha = false
                )
            }
        }
    }
}
