/*
 * Lists coarse muscle regions, each with a label in displayName for showing to users.
 */
package com.ixtevel.android.model

enum class MuscleCategory(val displayName: String) {
    CHEST("胸部"),
    BACK("背部"),
    SHOULDERS("肩部"),
    ARMS("手臂"),
    CORE("核心"),
    LEGS("腿部")
}
