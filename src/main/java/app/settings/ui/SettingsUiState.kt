/*
 * Holds the profile and preference values shown on the settings screen, plus read-only helpers
 * that derive display values from them.
 */
package app.settings.ui

import com.ixtevel.android.model.UserGender

import java.util.Calendar
import java.util.Date

data class SettingsUiState(
    val gender: UserGender,
    val heightCm: Double,
    val weightKg: Double,
    val birthDate: Date?,
    val isLoading: Boolean,
    /** true 表示用户已登录 */
    val isLoggedIn: Boolean,
    /** 手机号后4位 */
    val phoneLast4: String?,
    /** 昵称 */
    val nickname: String?,
    /** 头像 URL */
    val avatarUrl: String?,
    /** 语音播报开关 */
    val voiceBroadcast: Boolean,
    /** 日志上传开关 */
    val logUploadEnabled: Boolean,
    val targetWeightKg: Int? = null,
    val targetStepsPerDay: Int? = null,
) {
    val loggedIn: Boolean get() = isLoggedIn
    /**
     * Null when phoneLast4 is null; otherwise the label text followed by the stored digits.
     */
    val loginTitle: String? get() = phoneLast4?.let { "手机尾号 $it" }
    val voiceBroadcastEnabled: Boolean get() = voiceBroadcast

    /**
     * Whole years since birthDate, or null without one. For example, born in month 5 on day 20 and
     * checked in month 5 on day 10 thirty years later gives 30, then 29, because the birthday has
     * not yet come that year.
     */
    val age: Int?
        get() {
            val birthDate = birthDate ?: return null
            val today = Calendar.getInstance()
            val birth = Calendar.getInstance().apply { time = birthDate }
            var age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
            val month = today.get(Calendar.MONTH)
            val birthMonth = birth.get(Calendar.MONTH)
            // Not yet had this year's birthday
            if (month < birthMonth ||
                (month == birthMonth && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
            ) {
                age--
            }
            return age
        }
}
