/*
 * Holds the user's profile and app preferences with defaults, and derives age, a maximum heart
 * rate and the enabled activity list from them. Age is computed from birthDate against the current
 * clock, and both heart-rate values depend on it.
 */
package com.ixtevel.android.model

data class AppSettings(
    val gender: UserGender = UserGender.MALE,
    val nickname: String? = null,
    val avatarURL: String? = null,
    val birthDate: Long? = null,
    val heightCm: Double = 170.0,
    val weightKg: Double = 60.0,
    val userMaxHeartRate: Int? = null,
    val userMaxHeartRateAge: Int? = null,
    val voiceBroadcast: Boolean = true,
    val voiceControlEnabled: Boolean = false,
    val requireLongPressToStop: Boolean = true,
    val restReminder: RestReminderConfig = RestReminderConfig.DEFAULT,
    val activityConfigs: List<ActivityConfig> = ActivityConfig.defaultConfigs(),
    val extras: Map<String, String> = emptyMap(),
) {
    val age: Int
        get() {
            // A missing birth date counts as age 0; a future one is clamped to 0 below.
            val birth = birthDate ?: return 0
            val ageMs = System.currentTimeMillis() - birth
            val ageYears = ageMs / (365.25 * 24 * 60 * 60 * 1000)
            return maxOf(0, ageYears.toInt())
        }

    val effectiveMaxHeartRate: Int
        get() {
            val baseEstimated = estimatedMaxHRFromAge()
            val userMax = userMaxHeartRate
            val userAge = userMaxHeartRateAge
            if (userMax != null && userAge != null) {
                val currentAge = age
                val elapsed = maxOf(0, currentAge - userAge)
                // A user-set maximum loses 0.7 per year since it was recorded, then is clamped to
                // 80–230. For example, 190 set at age 30 and read at age 40 gives 183.
                val agingAdjusted = userMax - (elapsed * 0.7)
                return maxOf(80.0, minOf(230.0, agingAdjusted)).toInt()
            }
            return baseEstimated
        }

    fun estimatedMaxHRFromAge(): Int {
        val currentAge = age
        // For example, age 40 gives 208 − 28 = 180, which is inside the 150–210 clamp.
        val estimated = 208.0 - (0.7 * currentAge)
        return maxOf(150, minOf(210, estimated.toInt()))
    }

    val enabledActivities: List<WorkoutActivity>
        get() {
            // Keeps enabled configs whose id resolves to an activity, in stored order, and leaves
            // out deprecated ones.
            return activityConfigs
                .filter { it.enabled }
                .mapNotNull { it.activity }
                .filter { it !in WorkoutActivity.deprecatedActivities }
        }
}
