/*
 * Runs WeChat social login along the same path as the QQ flow. A code from weChatLoginManager is
 * sent to the auth service, and only a response carrying both token and userId logs the user in
 * and sets isLoggedIn. Loading is switched on before the try, and the success, rejected-response,
 * failed-Result and exception branches each reset isLoading.
 */
package app.auth.ui

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.ui.auth.LoginViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

class WeChatLoginAction(private val viewModel: LoginViewModel) {
    suspend fun run() {
        viewModel._loginState.update { it.copy(isLoading = true, errorMessage = "") }

        try {
            val credential = viewModel.weChatLoginManager.login()
            val response = viewModel.authService.socialLoginWeChat(credential.code)

            response.fold(
                onSuccess = { r ->
                    Log.d("LoginVM", "WeChat API success: token=${if (r.token != null) "***" else null}, userId=${r.userId}")
                    if (r.token != null && r.userId != null) {
                        viewModel.authManager.login(r.token, r.userId, null)
                        viewModel.viewModelScope.launch {
                            kotlinx.coroutines.delay(500)
                            viewModel.profileSyncService.syncOnLogin(r.isNewUser ?: false)
                        }
                        viewModel._loginState.update { it.copy(isLoading = false, isLoggedIn = true) }
                    } else {
                        Log.e("LoginVM", "WeChat API no token: message=${r.message}, error=${r.error}")
                        // Falls back from message to error to a fixed text, so a reason sent by
                        // the server is shown first.
                        viewModel._loginState.update { it.copy(isLoading = false, errorMessage = r.message ?: r.error ?: "微信登录失败") }
                    }
                },
                onFailure = { error ->
                    Log.e("LoginVM", "WeChat API failed: ${error.message}")
                    viewModel._loginState.update { it.copy(isLoading = false, errorMessage = error.message ?: "微信登录失败") }
                }
            )
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Unlike the QQ flow, the message here is e.toString(), which includes the exception
            // class name.
            viewModel._loginState.update { it.copy(isLoading = false, errorMessage = e.toString()) }
        }
    }
}
