/*
 * Works out which muscle groups an exercise trains, as a primary set and a secondary set, from its
 * tags, and falls back to its body-part category when no tag puts anything in the primary set. The
 * only method builds two fresh sets on each call, so the object keeps no state between calls.
 * Focus tags add both primary and secondary muscles. Movement-pattern and load tags add only
 * secondary muscles. After the category fallback, any muscle already in the primary set is removed
 * from the secondary set, so each muscle ends up in exactly one of the two.
 */
package com.ixtevel.android.model

object ExerciseMuscleMapper {

    /**
     * Each tag block is checked on its own, so the result is the union over all matching tags.
     * Because the results are sets, muscles added by several tags appear once, and the order of
     * the blocks does not change the outcome.
     */
    fun muscleInfo(exercise: ExerciseDefinition): ExerciseMuscleInfo {
        val primary = mutableSetOf<MuscleGroup>()
        val secondary = mutableSetOf<MuscleGroup>()

        // This when has a single branch, so it acts like an if. Both chest tags map to the same
        // muscles, so an exercise carrying both adds them only once.
        when {
            ExerciseTag.UPPER_CHEST_FOCUS in exercise.tags || ExerciseTag.CHEST_FOCUS in exercise.tags -> {
                primary += MuscleGroup.PECTORALIS_MAJOR
                secondary += MuscleGroup.ANTERIOR_DELTOID
                secondary += MuscleGroup.TRICEPS_BRACHII
            }
        }
        // Example: LAT_FOCUS plus BICEPS_FOCUS gives primary {LATISSIMUS_DORSI, BICEPS_BRACHII}
        // and secondary {BICEPS_BRACHII, FOREARMS}. The final removal then leaves only FOREARMS in
        // the secondary set.
        if (ExerciseTag.LAT_FOCUS in exercise.tags) {
            primary += MuscleGroup.LATISSIMUS_DORSI
            secondary += MuscleGroup.BICEPS_BRACHII
            secondary += MuscleGroup.FOREARMS
        }
        if (ExerciseTag.UPPER_BACK_FOCUS in exercise.tags) {
            primary += MuscleGroup.TRAPEZIUS
            primary += MuscleGroup.RHOMBOIDS
            secondary += MuscleGroup.POSTERIOR_DELTOID
            secondary += MuscleGroup.BICEPS_BRACHII
            secondary += MuscleGroup.FOREARMS
        }
        if (ExerciseTag.LOWER_BACK_FOCUS in exercise.tags) {
            primary += MuscleGroup.ERECTOR_SPINAE
            secondary += MuscleGroup.TRANSVERSE_ABDOMINIS
        }
        if (ExerciseTag.QUAD_FOCUS in exercise.tags) {
            primary += MuscleGroup.QUADRICEPS
            secondary += MuscleGroup.GLUTE_MAXIMUS
        }
        if (ExerciseTag.HAMSTRING_FOCUS in exercise.tags) {
            primary += MuscleGroup.HAMSTRINGS
            secondary += MuscleGroup.GLUTE_MAXIMUS
            secondary += MuscleGroup.ERECTOR_SPINAE
        }
        if (ExerciseTag.GLUTE_FOCUS in exercise.tags) {
            primary += MuscleGroup.GLUTE_MAXIMUS
            secondary += MuscleGroup.GLUTE_MEDIUS
            secondary += MuscleGroup.HAMSTRINGS
        }
        if (ExerciseTag.CALVES_FOCUS in exercise.tags) {
            primary += MuscleGroup.CALVES
        }
        if (ExerciseTag.FRONT_DELTS_FOCUS in exercise.tags) {
            primary += MuscleGroup.ANTERIOR_DELTOID
            secondary += MuscleGroup.TRICEPS_BRACHII
        }
        if (ExerciseTag.SIDE_DELTS_FOCUS in exercise.tags) {
            primary += MuscleGroup.LATERAL_DELTOID
            secondary += MuscleGroup.ANTERIOR_DELTOID
        }
        if (ExerciseTag.REAR_DELTS_FOCUS in exercise.tags) {
            primary += MuscleGroup.POSTERIOR_DELTOID
            secondary += MuscleGroup.RHOMBOIDS
            secondary += MuscleGroup.TRAPEZIUS
        }
        if (ExerciseTag.BICEPS_FOCUS in exercise.tags) {
            primary += MuscleGroup.BICEPS_BRACHII
            secondary += MuscleGroup.FOREARMS
        }
        if (ExerciseTag.TRICEPS_FOCUS in exercise.tags) {
            primary += MuscleGroup.TRICEPS_BRACHII
        }
        if (ExerciseTag.CORE_FOCUS in exercise.tags) {
            primary += MuscleGroup.RECTUS_ABDOMINIS
            secondary += MuscleGroup.TRANSVERSE_ABDOMINIS
            secondary += MuscleGroup.OBLIQUES
        }

        // The pattern tags below never add to the primary set, so an exercise with only pattern
        // tags still reaches the category fallback.
        if (ExerciseTag.HORIZONTAL_PRESS in exercise.tags) {
            secondary += MuscleGroup.TRICEPS_BRACHII
            secondary += MuscleGroup.ANTERIOR_DELTOID
        }
        if (ExerciseTag.VERTICAL_PRESS in exercise.tags) {
            secondary += MuscleGroup.TRICEPS_BRACHII
            secondary += MuscleGroup.ANTERIOR_DELTOID
            secondary += MuscleGroup.LATERAL_DELTOID
        }
        if (ExerciseTag.VERTICAL_PULL in exercise.tags) {
            secondary += MuscleGroup.BICEPS_BRACHII
            secondary += MuscleGroup.FOREARMS
        }
        if (ExerciseTag.HORIZONTAL_PULL in exercise.tags) {
            secondary += MuscleGroup.BICEPS_BRACHII
            secondary += MuscleGroup.FOREARMS
        }
        if (ExerciseTag.SQUAT_PATTERN in exercise.tags) {
            secondary += MuscleGroup.TRANSVERSE_ABDOMINIS
        }
        if (ExerciseTag.HINGE_PATTERN in exercise.tags) {
            secondary += MuscleGroup.ERECTOR_SPINAE
            secondary += MuscleGroup.TRANSVERSE_ABDOMINIS
        }
        if (ExerciseTag.CORE_BRACING in exercise.tags) {
            secondary += MuscleGroup.TRANSVERSE_ABDOMINIS
        }
        // UNILATERAL adds GLUTE_MEDIUS and OBLIQUES whatever the body part, even for upper-body
        // exercises.
        if (ExerciseTag.UNILATERAL in exercise.tags) {
            secondary += MuscleGroup.GLUTE_MEDIUS
            secondary += MuscleGroup.OBLIQUES
        }

        // No focus tag matched: fall back to the exercise's body part category
        if (primary.isEmpty()) {
            // Secondary muscles collected from pattern tags are kept and merged with the ones
            // added here. Example: category CHEST with only VERTICAL_PULL gives primary
            // {PECTORALIS_MAJOR} and secondary {BICEPS_BRACHII, FOREARMS, TRICEPS_BRACHII,
            // ANTERIOR_DELTOID}. This when is a statement, so a category with no branch adds
            // nothing and the primary set stays empty.
            when (exercise.category) {
                BodyPart.CHEST -> {
                    primary += MuscleGroup.PECTORALIS_MAJOR
                    secondary += MuscleGroup.TRICEPS_BRACHII
                    secondary += MuscleGroup.ANTERIOR_DELTOID
                }
                BodyPart.BACK -> {
                    primary += MuscleGroup.LATISSIMUS_DORSI
                    secondary += MuscleGroup.RHOMBOIDS
                    secondary += MuscleGroup.BICEPS_BRACHII
                }
                BodyPart.LEGS -> {
                    primary += MuscleGroup.QUADRICEPS
                    secondary += MuscleGroup.GLUTE_MAXIMUS
                }
                BodyPart.GLUTES -> {
                    primary += MuscleGroup.GLUTE_MAXIMUS
                    secondary += MuscleGroup.GLUTE_MEDIUS
                }
                BodyPart.CALVES -> {
                    primary += MuscleGroup.CALVES
                }
                BodyPart.SHOULDERS -> {
                    primary += MuscleGroup.LATERAL_DELTOID
                    secondary += MuscleGroup.ANTERIOR_DELTOID
                }
                BodyPart.ARMS -> {
                    primary += MuscleGroup.BICEPS_BRACHII
                    secondary += MuscleGroup.FOREARMS
                }
                BodyPart.CORE -> {
                    primary += MuscleGroup.RECTUS_ABDOMINIS
                    secondary += MuscleGroup.TRANSVERSE_ABDOMINIS
                }
            }
        }

        // The primary set wins any overlap. Example: CHEST_FOCUS plus FRONT_DELTS_FOCUS puts
        // ANTERIOR_DELTOID in the primary set, so it is removed from the secondary set here.
        secondary.removeAll(primary)
        // The mutable sets built above are passed straight into the result.
        return ExerciseMuscleInfo(primary = primary, secondary = secondary)
    }
}
