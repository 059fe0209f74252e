/*
 * Handles a social login tap. Kind 0 runs the Weibo flow here, and any other value hands off to
 * QQLoginAction. Both paths first check that the app is installed and, if it is not, set only an
 * error message. The Weibo path runs in viewModelScope. It gets a token from weiboLoginManager,
 * exchanges it through authService, and on success logs in through authManager before marking the
 * state as logged in.
 */
package app.auth.ui

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.ui.auth.LoginViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

class SocialLoginAction(
    private val viewModel: LoginViewModel,
    private val activity: Activity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Only 0 selects Weibo; every other value, including negatives, takes the QQ path below.
        if (kind == 0) {
            if (!viewModel.weiboLoginManager.isWeiboInstalled()) {
                viewModel.loginStateFlow.update { state ->
                    state.copy(errorMessage = "未安装微博")
                }
                return
            }

            viewModel.viewModelScope.launch {
                viewModel.loginStateFlow.update { state1 -> state1.copy(isLoading = true, errorMessage = "") }
                try {
                    val tokenResult = viewModel.weiboLoginManager.login(activity)
                    val response = viewModel.authService.socialLoginWeibo(tokenResult.accessToken, tokenResult.uid)
                    if (response.isSuccess) {
                        val res = response.getOrThrow()
                        // A success response missing either token or userId counts as a failure
                        // and shows the server message or a fallback.
                        if (res.token != null && res.userId != null) {
                            viewModel.authManager.login(res.token, res.userId, null)
                            // The sync runs in its own coroutine, so the logged-in state is set
                            // without waiting for it to finish.
                            viewModel.viewModelScope.launch { PostQQLoginSync(viewModel, res).run() }
                            viewModel.loginStateFlow.update { state2 -> state2.copy(isLoading = false, isLoggedIn = true) }
                            return@launch
                        }
                        viewModel.loginStateFlow.update { state3 -> state3.copy(isLoading = false, errorMessage = res.message ?: "登录返回数据异常") }
                        return@launch
                    }
                    val exception = response.exceptionOrNull()
                    if (exception != null) {
                        viewModel.loginStateFlow.update { state4 -> state4.copy(isLoading = false, errorMessage = exception.message ?: "微博登录失败") }
                    }
                } catch (e: Exception) {
                    // Rethrowing cancellation lets the coroutine stop normally instead of showing
                    // it as a login error.
                    if (e is CancellationException) throw e
                    Log.e("LoginVM", "Weibo Login failed", e)
                    viewModel.loginStateFlow.update { state5 -> state5.copy(isLoading = false, errorMessage = "微博登录失败: ${e.message}") }
                }
            }
            // This return keeps the Weibo path from falling through into the QQ check.
            return
        }

        if (!viewModel.qqLoginManager.isQQInstalled()) {
            viewModel.loginStateFlow.update { state6 -> state6.copy(errorMessage = "未安装 QQ") }
            return
        }

        viewModel.viewModelScope.launch { QQLoginAction(viewModel, activity).run() }
    }
}
