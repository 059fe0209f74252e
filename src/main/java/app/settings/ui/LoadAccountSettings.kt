/*
 * Loads the account screen. It sets isLoading, runs a profile sync, then reads the first
 * preferences value and the identities. One final update publishes the nickname, avatar, phone and
 * identities and clears isLoading.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun LoadAccountSettings(viewModel: AccountSettingsViewModel) {
    viewModel._uiState.update { it.copy(isLoading = true) }

    viewModel.profileSyncService.syncOnLogin(false)

    val settings = viewModel.preferencesManager.preferencesFlow.first()
    // A failed fetch turns into an empty list, so phoneDisplay becomes null.
    val identities = viewModel.authService.fetchIdentities()
        .getOrNull()
        .orEmpty()

    val phoneDisplay = identities.firstOrNull { it.provider == "phone" }?.display

    viewModel._uiState.update {
        it.copy(
            isLoading = false,
            nickname = settings.nickname.orEmpty(),
            avatarUrl = settings.avatarURL,
            phoneDisplay = phoneDisplay,
            identities = identities
        )
    }
}
