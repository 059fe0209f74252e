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
) {
    companion object {
        /** copy as the Java click handlers call it: where bit i of [keep] is set the i-th field after isLoading stays. */
        @JvmStatic
        fun copy(
            s: DeleteAccountUiState, hasPhone: Boolean?, phone: String?, code: String?, confirmText: String?, isSendingCode: Boolean, countdown: Int,
            isSubmitting: Boolean, errorMessage: String?, isSuccess: Boolean, showCaptcha: Boolean, captchaLoading: Boolean, keep: Int,
        ): DeleteAccountUiState {
            fun <T> pick(i: Int, old: T, new: T) = if (keep and (1 shl i) != 0) old else new
            return s.copy(
                hasPhone = pick(0, s.hasPhone, hasPhone), phone = pick(1, s.phone, phone.orEmpty()), code = pick(2, s.code, code.orEmpty()),
                confirmText = pick(3, s.confirmText, confirmText.orEmpty()), isSendingCode = pick(4, s.isSendingCode, isSendingCode),
                countdown = pick(5, s.countdown, countdown), isSubmitting = pick(6, s.isSubmitting, isSubmitting),
                errorMessage = pick(7, s.errorMessage, errorMessage), isSuccess = pick(8, s.isSuccess, isSuccess),
                showCaptcha = pick(9, s.showCaptcha, showCaptcha), captchaLoading = pick(10, s.captchaLoading, captchaLoading),
            )
        }
    }
}
