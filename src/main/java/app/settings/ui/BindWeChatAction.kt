/*
 * Logs in through the view model's login manager, binds the returned code, then reloads the
 * profile on success or puts the failure message into the UI state.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class BindWeChatAction(
    private val viewModel: AccountSettingsViewModel
) {
    suspend fun run() {
        try {
            val result = viewModel.weChatLoginManager.login()
            val bindResult = viewModel.authService.bindWeChat(result.code)

            bindResult.onSuccess {
                viewModel.loadProfile()
            }.onFailure { e ->
                viewModel.mutableUiState.update {
                    it.copy(errorMessage = e.message)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops it instead of showing up as an error
            // message.
            throw e
        } catch (e: Exception) {
            viewModel.mutableUiState.update {
                it.copy(errorMessage = e.message)
            }
        }
    }
}
