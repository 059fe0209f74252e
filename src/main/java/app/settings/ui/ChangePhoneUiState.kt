package app.settings.ui

import app.auth.ui.CaptchaChallenge

/**
 * Immutable snapshot of the phone-change flow. The old and new numbers each keep their own code,
 * countdown and sending flag.
 */
data class ChangePhoneUiState(
    val step: Int,
    val hasPhone: Boolean,
    val oldPhone: String,
    val oldCode: String,
    val oldCountdown: Int,
    val isSendingOld: Boolean,
    val newPhone: String,
    val newCode: String,
    val newCountdown: Int,
    val isSendingNew: Boolean,
    val isSubmitting: Boolean,
    val errorMessage: String?,
    val isSuccess: Boolean,
    val showCaptcha: Boolean,
    val captchaLoading: Boolean,
    val captchaChallenge: CaptchaChallenge?,
    val captchaToken: String?,
    val captchaPurpose: String
)
