/*
 * Defines the ways a set is logged, each with a display label.
 */
package com.ixtevel.android.model

enum class ExerciseInputType(val displayName: String) {
    WEIGHT_AND_REPS("负重"), BODYWEIGHT("自重"), TIMED("计时"), TIMED_WITH_WEIGHT("负重计时")
}
