/*
 * Submits a phone change or a first-time phone binding through the auth service and shows
 * progress, success and errors in the view model's UI state. The class is itself a suspend
 * function of a CoroutineScope, so it can be handed over directly as a coroutine block. The scope
 * it receives is not used.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.ChangePhoneViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class ChangePhoneSubmitAction(
    private val viewModel: ChangePhoneViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submit()

    suspend fun submit() {
        // Clears any earlier error before the call; isSubmitting is reset in finally, so every
        // path ends not-submitting.
        viewModel._uiState.updateAndGet { it.copy(isSubmitting = true, errorMessage = null) }
        // This is read after the submitting flag is set, so the request uses the phone numbers and
        // codes in state at this moment. Edits made during the call do not affect it.
        val state = viewModel._uiState.value
        try {
            // hasPhone picks the path. When true, changePhone gets the old and new phone with both
            // codes; when false, bindPhone gets only the new phone and code.
            val result = if (state.hasPhone) {
                // 换绑：已绑定手机号，需要验证旧手机号
                viewModel.authService.changePhone(
                    oldPhone = state.oldPhone,
                    oldCode = state.oldCode,
                    newPhone = state.newPhone,
                    newCode = state.newCode
                )
            } else {
                // 绑定：未绑定手机号，只需要验证新手机号
                viewModel.authService.bindPhone(
                    phone = state.newPhone,
                    code = state.newCode
                )
            }
            result.onSuccess {
                // 成功时标记完成
                viewModel._uiState.update {
                    it.copy(
                        isSuccess = true
                    )
                }
            }.onFailure { error ->
                viewModel._uiState.update {
                    it.copy(
                        errorMessage = error.message
                    )
                }
            }
        } catch (e: Exception) {
            // Unlike the failure branch, a thrown exception without a message still shows a
            // fallback error text.
            viewModel._uiState.update {
                it.copy(
                    errorMessage = e.message ?: "操作失败"
                )
            }
        } finally {
            viewModel._uiState.update { it.copy(isSubmitting = false) }
        }
    }
}
