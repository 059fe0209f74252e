/*
 * Completes a pending registration for one ticket and drives the shared login state flow through
 * loading, then either logged in or error.
 */
package app.auth.ui

import com.ixtevel.android.ui.auth.LoginViewModel
import kotlinx.coroutines.flow.update

internal class CompleteRegisterAction(
    private val viewModel: LoginViewModel,
    private val ticket: String
) {
    suspend operator fun invoke() {
        val loginStateFlow = viewModel.loginStateFlow
        loginStateFlow.update { it.copy(isLoading = true) }

        // Complete register
        viewModel.authService.completeRegister(ticket).fold(
            onSuccess = { result ->
                if (result.token != null && result.userId != null) {
                    // Login needs both token and user id; it gets the first three and last four
                    // characters of the trimmed phone, e.g. 13812345678 gives 138 and 5678.
                    viewModel.authManager.login(result.token, result.userId, loginStateFlow.value.phone.trim().take(3), loginStateFlow.value.phone.trim().takeLast(4))
                    loginStateFlow.update { it.copy(isLoading = false, isLoggedIn = true) }
                } else {
                    loginStateFlow.update { it.copy(isLoading = false, errorMessage = "注册失败") }
                }
            },
            onFailure = { err ->
                loginStateFlow.update { it.copy(isLoading = false, errorMessage = err.message ?: "注册失败") }
            }
        )
    }
}
