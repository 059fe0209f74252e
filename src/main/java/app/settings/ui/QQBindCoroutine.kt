/*
 * Runs the QQ bind flow as an extension of AccountSettingsViewModel, so it can reach only members
 * visible outside the class: qqLoginManager, authService, loadProfile and _uiState.
 */
package app.settings.ui

import android.app.Activity
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

/**
 * 通过 QQ 登录获取 openId 与 accessToken，并调用后端接口绑定到当前账号。
 * 绑定成功后重新加载账号信息，失败时把错误信息写入 UI 状态。
 */
fun AccountSettingsViewModel.bindQQ(activity: Activity) {
    // Launched in viewModelScope, so the login and bind calls are cancelled when the ViewModel is
    // cleared.
    viewModelScope.launch {
        try {
            Log.d("AccountVM", "Starting QQ login flow")
            val result = qqLoginManager.login(activity)
            // Only the first eight characters of the openId reach the log.
            Log.d("AccountVM", "QQ login successful, openId: ${result.openId.take(8)}...")
            Log.d("AccountVM", "Calling bind API")
            authService.bindQQ(result.openId, result.accessToken)
                .onSuccess {
                    Log.d("AccountVM", "Bind successful")
                    loadProfile()
                }
                .onFailure { e ->
                    Log.e("AccountVM", "Bind failed", e)
                    // Failures returned in the Result show the bare message, while thrown
                    // exceptions below get the 绑定失败 prefix.
                    _uiState.update { it.copy(errorMessage = e.message) }
                }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends as cancelled instead of surfacing as
            // an error message.
            if (e is CancellationException) throw e
            Log.e("AccountVM", "Exception in bindQQ coroutine", e)
            _uiState.update { it.copy(errorMessage = "绑定失败: ${e.message}") }
        }
    }
}
