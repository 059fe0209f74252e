/*
 * Logs in with the given activity, sends the returned access token and uid to the bind call, and
 * reloads the profile on success. A failed bind result shows its bare message, while a thrown
 * exception shows its message behind a fixed prefix; each step is logged.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import android.app.Activity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException

class BindWeiboAction(
    private val viewModel: AccountSettingsViewModel,
    private val activity: Activity
) {
    suspend fun run() {
        try {
            android.util.Log.d("AccountVM", "Starting Weibo login flow")
            val result = viewModel.weiboLoginManager.login(activity)
            // Only the first eight characters of the uid reach the log.
            android.util.Log.d("AccountVM", "Weibo login successful, uid: ${result.uid.take(8)}...")

            android.util.Log.d("AccountVM", "Calling bind API")
            val bindResult = viewModel.authService.bindWeibo(result.accessToken, result.uid)

            bindResult.onSuccess {
                android.util.Log.d("AccountVM", "Weibo bind successful")
                viewModel.loadProfile()
            }.onFailure { e ->
                android.util.Log.e("AccountVM", "Weibo bind failed", e)
                viewModel.mutableUiState.update {
                    it.copy(errorMessage = e.message)
                }
            }
        } catch (e: Exception) {
            // Cancellation is passed on before the generic handling so it is not reported as a
            // bind error.
            if (e is CancellationException) throw e
            android.util.Log.e("AccountVM", "Exception in bindWeibo", e)
            viewModel.mutableUiState.update {
                it.copy(errorMessage = "绑定失败: ${e.message}")
            }
        }
    }
}
