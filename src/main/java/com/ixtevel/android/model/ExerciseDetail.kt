/*
 * Holds the full reference content for one exercise, with category, difficulty and muscles kept as
 * plain strings rather than enum types.
 */
package com.ixtevel.android.model

import java.util.Date

data class ExerciseDetail(
    val id: String,
    val name: String,
    val englishName: String,
    val summary: String,
    val category: String,
    val equipment: List<String>,
    val difficulty: String,
    val tags: List<String>,
    val targetMuscles: TargetMuscles,
    val sections: List<ContentSection>,
    val relatedExercises: List<String>,
    val relatedMuscles: List<String>,
    val version: String,
    val lastUpdated: Date
) {
    /**
     * Muscle names as strings, split by role.
     */
    data class TargetMuscles(
        val primary: List<String>,
        val secondary: List<String>
    )
}
