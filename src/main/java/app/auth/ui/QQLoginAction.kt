/*
 * Runs QQ social login by exchanging credentials from qqLoginManager with the auth service. Only a
 * response holding both token and userId logs the user in through authManager and sets isLoggedIn.
 * Profile sync is launched separately after a 500 ms delay, so run returns without waiting for it.
 */
package app.auth.ui

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.ui.auth.LoginViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

class QQLoginAction(private val viewModel: LoginViewModel, private val activity: Activity) {
    suspend fun run() {
        try {
            viewModel._loginState.update { it.copy(isLoading = true, errorMessage = "") }

            val credential = viewModel.qqLoginManager.login(activity)
            val response = viewModel.authService.socialLoginQQ(credential.openId, credential.accessToken)

            response.fold(
                onSuccess = { r ->
                    if (r.token != null && r.userId != null) {
                        viewModel.authManager.login(r.token, r.userId, null)
                        // The sync is launched in viewModelScope rather than awaited, so a slow
                        // sync does not hold back isLoading or isLoggedIn.
                        viewModel.viewModelScope.launch {
                            kotlinx.coroutines.delay(500)
                            viewModel.profileSyncService.syncOnLogin(r.isNewUser ?: false)
                        }
                        viewModel._loginState.update { it.copy(isLoading = false, isLoggedIn = true) }
                    } else {
                        viewModel._loginState.update { it.copy(isLoading = false, errorMessage = r.message ?: "登录返回数据异常") }
                    }
                },
                onFailure = { error ->
                    viewModel._loginState.update { it.copy(isLoading = false, errorMessage = error.message ?: "QQ登录失败") }
                }
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops. Any other Exception, such as
            // one from qqLoginManager.login, becomes an error message in the state.
            if (e is CancellationException) throw e
            Log.e("LoginVM", "QQ Login failed", e)
            viewModel._loginState.update { it.copy(isLoading = false, errorMessage = "QQ登录失败: ${e.message}") }
        }
    }
}
