/*
 * Holds the whole login screen as one immutable snapshot that is replaced via copy.
 */
package app.auth.ui

data class LoginUiState(
    val isLoginMode: Boolean,
    val phone: String,
    val code: String,
    val countdown: Int,
    val isLoading: Boolean,
    val errorMessage: String,
    val mockCode: String,
    val isLoggedIn: Boolean,
    val pendingToken: String?,
    val isAgreementChecked: Boolean,
    val showCaptcha: Boolean,
    val captchaLoading: Boolean,
    val captchaChallenge: CaptchaChallenge?,
    val captchaToken: String?
) {
    /**
     * The phone must have 11 digits, starting with 1 and then 3–9. The code must have exactly six
     * digits, and no request may be in flight.
     */
    val canSubmit: Boolean
        get() = phone.matches(Regex("^1[3-9]\\d{9}$"))
                && code.matches(Regex("^\\d{6}$"))
                && !isLoading
}
