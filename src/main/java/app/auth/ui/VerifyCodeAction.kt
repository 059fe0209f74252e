/*
 * Checks the entered SMS code with the purpose taken from isLoginMode. A response with both token
 * and userId logs in at once. A response that instead carries pendingRegisterToken stores it and
 * launches CompleteRegisterAction. Otherwise the server message or a fallback is shown.
 */
package app.auth.ui

import androidx.lifecycle.viewModelScope
import com.ixtevel.android.auth.SMSPurpose
import com.ixtevel.android.ui.auth.LoginViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun verifyCodeAction(viewModel: LoginViewModel, state: LoginUiState) {
    viewModel.loginStateFlow.update { s -> s.copy(errorMessage = "", isLoading = true) }
    val purpose = if (state.isLoginMode) {
        SMSPurpose.LOGIN
    } else {
        SMSPurpose.REGISTER
    }

    viewModel.authService.verifyCode(state.phone, state.code, purpose).fold(
        onSuccess = { res ->
            val pending = res.pendingRegisterToken
            if (res.token != null && res.userId != null) {
                // The trimmed phone supplies its first three and last four characters, so
                // 13812345678 gives 138 and 5678.
                viewModel.authManager.login(res.token, res.userId, state.phone.trim().take(3), state.phone.trim().takeLast(4))
                viewModel.loginStateFlow.update { s -> s.copy(isLoading = false, isLoggedIn = true) }
                return@fold
            }

            if (pending != null) {
                viewModel.loginStateFlow.update { s -> s.copy(pendingToken = pending) }
                // Registration completion runs in viewModelScope, separately from this suspended
                // call.
                viewModel.viewModelScope.launch { CompleteRegisterAction(viewModel, pending)() }
                return@fold
            }

            viewModel.loginStateFlow.update { s -> s.copy(isLoading = false, errorMessage = res.message ?: "验证失败") }
        },
        onFailure = { error ->
            viewModel.loginStateFlow.update { s -> s.copy(isLoading = false, errorMessage = error.message ?: "验证失败") }
        },
    )
}
