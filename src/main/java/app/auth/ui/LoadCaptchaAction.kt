/*
 * Loads a slider captcha into the shared login state. The state is first set to a visible, loading
 * captcha with any old challenge cleared. The auth service's Result then either installs the new
 * challenge or hides the captcha again with an error message.
 */
package app.auth.ui

import com.ixtevel.android.ui.auth.LoginViewModel
import kotlinx.coroutines.flow.update

class LoadCaptchaAction(private val viewModel: LoginViewModel) {
    suspend fun run() {
        viewModel._loginState.update { it.copy(showCaptcha = true, captchaLoading = true, captchaChallenge = null) }
        val result = viewModel.authService.getCaptchaChallenge()
        result.fold(
            onSuccess = { response ->
                val challenge = response.run {
                    // Missing image fields become empty strings and a missing sliderY becomes 50,
                    // while challengeId must be present.
                    CaptchaChallenge(
                        challengeId = challengeId!!,
                        backgroundBase64 = background ?: "",
                        sliderBase64 = slider ?: "",
                        sliderY = sliderY ?: 50
                    )
                }
                viewModel._loginState.update {
                    it.copy(
                        captchaLoading = false,
                        captchaChallenge = challenge
                    )
                }
            },
            onFailure = { error ->
                viewModel._loginState.update {
                    // On failure showCaptcha is reset as well, so the captcha panel closes instead
                    // of staying in an empty loading state.
                    it.copy(showCaptcha = false, captchaLoading = false, errorMessage = error.message ?: "加载验证码失败")
                }
            }
        )
    }
}
