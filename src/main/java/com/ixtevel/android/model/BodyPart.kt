/*
 * Defines the body-part categories that muscles are grouped into. Each category has a display
 * name, a short name, an icon name and a calendar color. fromMuscle maps each muscle group onto
 * exactly one category.
 */
package com.ixtevel.android.model

import androidx.compose.ui.graphics.Color

enum class BodyPart(
    val displayName: String,
    val iconName: String,
    val shortName: String,
    val calendarColor: Color
) {
    /**
     * LEGS and CALVES share both an icon name and a color, and ARMS and CORE share an icon name,
     * so these fields do not tell the parts apart.
     */
    CHEST("胸部", "self_improvement", "胸部", Color(0xFFE53935)),
    BACK("背部", "accessibility_new", "背部", Color(0xFF1E88E5)),
    LEGS("腿部", "directions_run", "大腿", Color(0xFFFF9800)),
    SHOULDERS("肩部", "sports_martial_arts", "肩部", Color(0xFF9C27B0)),
    ARMS("手臂", "fitness_center", "手臂", Color(0xFF00BCD4)),
    CORE("核心", "fitness_center", "核心", Color(0xFF4CAF50)),
    GLUTES("臀部", "sports_gymnastics", "臀部", Color(0xFFE91E63)),
    CALVES("小腿", "directions_run", "小腿", Color(0xFFFF9800));

    /**
     * The id is the constant's name, for example "CHEST", so renaming a constant changes its id.
     */
    val id: String get() = name

    companion object {
        fun fromMuscle(muscle: MuscleGroup): BodyPart {
            // This when has no else branch, so it must cover every MuscleGroup constant. Adding a
            // muscle group needs a new branch here before the code compiles.
            return when (muscle) {
                MuscleGroup.PECTORALIS_MAJOR -> CHEST
                MuscleGroup.LATISSIMUS_DORSI,
                MuscleGroup.TRAPEZIUS,
                MuscleGroup.RHOMBOIDS,
                MuscleGroup.ERECTOR_SPINAE -> BACK
                MuscleGroup.QUADRICEPS,
                MuscleGroup.HAMSTRINGS,
                MuscleGroup.ADDUCTORS -> LEGS
                MuscleGroup.CALVES -> CALVES
                MuscleGroup.GLUTE_MAXIMUS,
                MuscleGroup.GLUTE_MEDIUS -> GLUTES
                MuscleGroup.ANTERIOR_DELTOID,
                MuscleGroup.LATERAL_DELTOID,
                MuscleGroup.POSTERIOR_DELTOID -> SHOULDERS
                MuscleGroup.BICEPS_BRACHII,
                MuscleGroup.TRICEPS_BRACHII,
                MuscleGroup.FOREARMS -> ARMS
                MuscleGroup.RECTUS_ABDOMINIS,
                MuscleGroup.OBLIQUES,
                MuscleGroup.TRANSVERSE_ABDOMINIS -> CORE
            }
        }
    }
}
