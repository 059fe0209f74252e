/*
 * Splits an exercise's muscles into primary and secondary sets.
 */
package com.ixtevel.android.model

data class ExerciseMuscleInfo(
    val primary: Set<MuscleGroup> = emptySet(),
    val secondary: Set<MuscleGroup> = emptySet()
) {
    /**
     * Union of both sets, so a muscle listed in both appears once.
     */
    val all: Set<MuscleGroup> get() = primary + secondary
}
