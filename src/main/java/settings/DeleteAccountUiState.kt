package settings

/** The delete-account screen: the account's phone (if any) with its code, or the typed confirmation word. */
data class DeleteAccountUiState(
    val isLoading: Boolean,
    val hasPhone: Boolean?,
    val phone: String,
    val code: String,
    val confirmText: String,
    val isSendingCode: Boolean,
    val countdown: Int,
    val isSubmitting: Boolean,
    val errorMessage: String?,
    val isSuccess: Boolean,
    val showCaptcha: Boolean,
    val captchaLoading: Boolean,
    val checkResult: Boolean?,
    val captchaImage: String?,
    val isCheckingPhone: Boolean = false,
)
