package app.settings.ui

/**
 * The defaults give an idle, empty state. Null fields hold no value yet.
 */
data class AccountSettingsUiState(
    val isLoading: Boolean = false,
    val nickname: String = "",
    val avatarUrl: String? = null,
    val phoneDisplay: String? = null,
    val identities: List<String> = emptyList(),
    val errorMessage: String? = null
)
