/*
 * Keeps one on/off flag per workout activity, keyed by its raw id string, and converts whole lists
 * of these records to and from JSON with Gson. The default list is built from the visible activity
 * cases and their default enabled state.
 */
package com.ixtevel.android.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class ActivityConfig(
    val id: String,
    val enabled: Boolean,
) {
    /**
     * Looked up from id on each read rather than stored, and is null when the lookup finds no
     * activity.
     */
    val activity: WorkoutActivity?
        get() = WorkoutActivity.fromRawValue(id)

    companion object {
        fun defaultConfigs(): List<ActivityConfig> {
            return WorkoutActivity.visibleCases.map {
                ActivityConfig(id = it.rawValue, enabled = it.defaultIsEnabled)
            }
        }

        // Any exception while parsing is caught and returned as null, not as an empty list.
        fun fromJsonString(jsonString: String): List<ActivityConfig>? {
            return try {
                val type = object : TypeToken<List<ActivityConfig>>() {}.type
                Gson().fromJson(jsonString, type)
            } catch (e: Exception) {
                null
            }
        }

        fun toJsonString(configs: List<ActivityConfig>): String {
            return Gson().toJson(configs)
        }
    }
}
