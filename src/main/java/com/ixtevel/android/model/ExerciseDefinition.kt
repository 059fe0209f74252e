/*
 * Describes one exercise and derives its muscles, input needs and hashtags. The muscle getters
 * call ExerciseMuscleMapper on every read instead of storing a result.
 */
package com.ixtevel.android.model

data class ExerciseDefinition(
    val id: String,
    val name: String,
    val englishName: String,
    val category: BodyPart,
    val inputType: ExerciseInputType,
    val tags: Set<ExerciseTag> = emptySet(),
    val isBuiltIn: Boolean = true
) {
    val muscleInfo: ExerciseMuscleInfo get() = ExerciseMuscleMapper.muscleInfo(this)
    val allMuscles: Set<MuscleGroup> get() = muscleInfo.all
    val primaryMuscles: Set<MuscleGroup> get() = muscleInfo.primary
    val secondaryMuscles: Set<MuscleGroup> get() = muscleInfo.secondary

    /**
     * TIMED_WITH_WEIGHT needs both weight and time but no reps, while BODYWEIGHT needs only reps.
     */
    val needsWeight: Boolean get() = inputType == ExerciseInputType.WEIGHT_AND_REPS || inputType == ExerciseInputType.TIMED_WITH_WEIGHT
    val needsReps: Boolean get() = inputType == ExerciseInputType.WEIGHT_AND_REPS || inputType == ExerciseInputType.BODYWEIGHT
    val needsTime: Boolean get() = inputType == ExerciseInputType.TIMED || inputType == ExerciseInputType.TIMED_WITH_WEIGHT

    /**
     * distinct() drops repeated hashtags when several tags or muscles share one, keeping the
     * first-seen order.
     */
    val tagHashtags: List<String> get() = tags.map { it.hashtag }.distinct()
    val muscleHashtags: List<String> get() = allMuscles.map { it.hashtag }.distinct()
}
