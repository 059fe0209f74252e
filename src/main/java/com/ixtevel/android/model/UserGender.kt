/*
 * Gender constants, each with a Chinese display label.
 */
package com.ixtevel.android.model

/**
 * 用户性别
 */
enum class UserGender(val displayName: String) {
    MALE("男"),
    FEMALE("女"),
    OTHER("未指定");

    companion object {
        /**
         * Matching ignores case, so "Male" gives MALE, while null or unknown text gives OTHER.
         */
        fun fromString(value: String?): UserGender = when (value?.lowercase()) {
            "male" -> MALE
            "female" -> FEMALE
            else -> OTHER
        }
    }
}
