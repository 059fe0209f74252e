/*
 * Immutable state for the account settings screen whose defaults describe an empty, not-loading
 * profile; it changes by copy, as bindQQ does for errorMessage.
 */
package app.settings.ui

import com.ixtevel.android.auth.AuthService

data class AccountSettingsUiState(
    val isLoading: Boolean = false,
    val nickname: String = "",
    val avatarUrl: String? = null,
    val phoneDisplay: String? = null,
    val identities: List<AuthService.Identity> = emptyList(),
    val errorMessage: String? = null
)
