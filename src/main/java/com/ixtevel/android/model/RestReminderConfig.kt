/*
 * Rest reminder settings with defaults, stored as JSON through Gson; reading null or unparseable
 * text yields null instead of throwing.
 */
package com.ixtevel.android.model

import com.google.gson.Gson

/**
 * 休息提醒配置数据类
 */
data class RestReminderConfig(
    val isEnabled: Boolean = true,
    val thresholdSeconds: Int = 90,
    val useSound: Boolean = true,
    val useHaptics: Boolean = true,
    val useAlert: Boolean = false,
) {
    fun toJsonString(): String {
        return Gson().toJson(this)
    }

    companion object {
        /** 默认配置 */
        val DEFAULT = RestReminderConfig()

        /**
         * Every field has a default, so Kotlin supplies a no-arg constructor for Gson and "{}"
         * gives thresholdSeconds 90.
         */
        fun fromJsonString(json: String?): RestReminderConfig? {
            if (json == null) return null
            return try {
                Gson().fromJson(json, RestReminderConfig::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
