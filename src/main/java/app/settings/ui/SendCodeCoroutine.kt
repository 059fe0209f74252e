/*
 * Sends a verification code to the new phone number and works on the view model's shared
 * uiStateInternal. The call passes purpose "bind" and any stored captcha token. On success the
 * token is cleared and the countdown starts. A captcha-required failure records purpose "new" and
 * hands over to changePhone. Any other failure or exception sets errorMessage, and finally always
 * resets isSendingNew.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.ChangePhoneViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * ChangePhoneViewModel 中发送验证码的 coroutine:
 * 通过 AuthService.sendCode 触发验证码, 需要滑块验证时转入 captcha 流程。
 */
internal class SendCodeCoroutine(
    private val viewModel: ChangePhoneViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    private val state = viewModel.uiStateInternal
    /**
     * Retries compareAndSet until the transform is applied to an unchanged value, so concurrent
     * writers keep each other's fields. The transform may run several times.
     */
    private val update = { t: ChangePhoneUiState.() -> ChangePhoneUiState ->
        while (true) {
            val cur = state.value
            if (state.compareAndSet(cur, cur.t())) break
        }
    }

    suspend fun run() {
        update { copy(errorMessage = null, isSendingNew = true) }
        try {
            // This is read after the first update, so it already has isSendingNew set.
            val s = state.value
            val result = viewModel.authService.sendCode(
                phone = s.newPhone,
                purpose = "bind",
                captchaToken = s.captchaToken,
            )
            if (result.isSuccess) {
                update { copy(captchaToken = null) }
                viewModel.startNewPhoneCountdown()
            } else {
                val msg = result.exceptionOrNull()?.message
                // The captcha case is detected only by a substring of the error message, either
                // the code text or the Chinese phrase.
                if (msg?.contains("CAPTCHA_REQUIRED") == true || msg?.contains("滑块验证") == true) {
                    update { copy(captchaPurpose = "new") }
                    viewModel.changePhone()
                } else {
                    update { copy(errorMessage = msg) }
                }
            }
        } catch (e: Exception) {
            // A null exception message falls back to "发送失败".
            update { copy(errorMessage = e.message ?: "发送失败") }
        } finally {
            update { copy(isSendingNew = false) }
        }
    }
}
