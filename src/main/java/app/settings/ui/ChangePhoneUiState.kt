/*
 * Holds the state of a phone-number change flow: a step counter, the old and new number with their
 * codes, countdowns and sending flags, submit and result status, and a captcha sub-state. A static
 * copy lets Java callers rebuild the state, with a bitmask choosing which fields keep their old
 * values.
 */
package app.settings.ui

import app.auth.ui.CaptchaChallenge

data class ChangePhoneUiState(
    @JvmField val step: Int,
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
) {
    companion object {
        /** copy as the Java lambdas call it: where bit i of [keep] is set the i-th field of [s] stays (captchaLoading always does). */
        @JvmStatic
        fun copy(
            s: ChangePhoneUiState, step: Int, hasPhone: Boolean, oldPhone: String?, oldCode: String?, oldCountdown: Int, isSendingOld: Boolean,
            newPhone: String?, newCode: String?, newCountdown: Int, isSendingNew: Boolean, isSubmitting: Boolean, errorMessage: String?,
            isSuccess: Boolean, showCaptcha: Boolean, captchaChallenge: CaptchaChallenge?, captchaToken: String?, captchaPurpose: String?, keep: Int,
        ): ChangePhoneUiState {
            // A set bit keeps the old value. For keep = 6 (bits 1 and 2), hasPhone and oldPhone
            // stay, and every other field takes its argument.
            fun <T> pick(i: Int, old: T, new: T) = if (keep and (1 shl i) != 0) old else new
            // The bits skip captchaLoading, so captchaChallenge is bit 14, captchaToken 15 and
            // captchaPurpose 16, each one less than its field position. A null phone, code or
            // purpose becomes empty when taken, while errorMessage, captchaChallenge and
            // captchaToken can stay null.
            return ChangePhoneUiState(
                pick(0, s.step, step), pick(1, s.hasPhone, hasPhone), pick(2, s.oldPhone, oldPhone.orEmpty()), pick(3, s.oldCode, oldCode.orEmpty()),
                pick(4, s.oldCountdown, oldCountdown), pick(5, s.isSendingOld, isSendingOld), pick(6, s.newPhone, newPhone.orEmpty()),
                pick(7, s.newCode, newCode.orEmpty()), pick(8, s.newCountdown, newCountdown), pick(9, s.isSendingNew, isSendingNew),
                pick(10, s.isSubmitting, isSubmitting), pick(11, s.errorMessage, errorMessage), pick(12, s.isSuccess, isSuccess),
                pick(13, s.showCaptcha, showCaptcha), s.captchaLoading, pick(14, s.captchaChallenge, captchaChallenge),
                pick(15, s.captchaToken, captchaToken), pick(16, s.captchaPurpose, captchaPurpose.orEmpty()),
            )
        }
    }
}
