/*
 * Unbinds an identity. On success it reloads the profile; a failed result or a thrown exception
 * puts its message into errorMessage.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.flow.update

suspend fun UnbindIdentity(viewModel: AccountSettingsViewModel, identityId: String) {
    try {
        val result = viewModel.authService.unbind(identityId)
        if (result.isSuccess) {
            viewModel.loadProfile()
        }
        // On success this is null and nothing is set.
        result.exceptionOrNull()?.let { throwable ->
            viewModel._uiState.update { it.copy(errorMessage = throwable.message) }
        }
    } catch (e: Exception) {
        viewModel._uiState.update { it.copy(errorMessage = e.message) }
    }
}
