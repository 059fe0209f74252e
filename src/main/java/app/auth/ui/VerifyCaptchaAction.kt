/*
 * Submits a slider captcha attempt. The drag trail and track width are sent with the challenge id.
 * Success closes the captcha, stores its token and retries sending the SMS code. Failure shows the
 * message and loads a new challenge.
 */
package app.auth.ui

import com.ixtevel.android.ui.auth.LoginViewModel
import kotlinx.coroutines.flow.update

suspend fun verifyCaptchaAction(
    viewModel: LoginViewModel,
    trail: List<CaptchaPoint>,
    captcha: CaptchaChallenge,
    maxWidth: Float,
) {
    // Both outcomes below reset captchaLoading, so the spinner does not stay on after either
    // result.
    viewModel.loginStateFlow.update { s -> s.copy(captchaLoading = true) }

    // The slider only moves horizontally, so y is always sent as 0
    val points = trail.map { p ->
        mapOf(
            "x" to p.x,
            "y" to 0f,
            "t" to p.t,
        )
    }

    viewModel.authService.verifyCaptcha(captchaId = captcha.challengeId, width = maxWidth, trail = points).fold(
        onSuccess = { res ->
            viewModel.loginStateFlow.update { s ->
                s.copy(
                    showCaptcha = false,
                    captchaLoading = false,
                    captchaChallenge = null,
                    captchaToken = res.captchaToken,
                )
            }
            viewModel.sendVerificationCode()
        },
        onFailure = { err ->
            viewModel.loginStateFlow.update { s -> s.copy(errorMessage = err.message ?: "验证失败", captchaLoading = false) }
            viewModel.loadCaptcha()
        },
    )
}
