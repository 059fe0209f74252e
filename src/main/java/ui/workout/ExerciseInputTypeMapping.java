/*
 * Lookup table from each ExerciseInputType ordinal to a branch number from 1 to 4, TIMED through
 * WEIGHT_AND_REPS, so a switch can branch on fixed numbers instead of ordinals.
 */
package ui.workout;

import com.ixtevel.android.model.ExerciseInputType;

/**
 * ExerciseInputType 的 when 分支映射表
 */
public abstract class ExerciseInputTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the enum's current constant count, so any constant not listed below keeps 0.
        int[] mapping = new int[ExerciseInputType.values().length];
        // Each entry has its own NoSuchFieldError guard, so a missing constant leaves only its own
        // slot at 0.
        try {
            mapping[ExerciseInputType.TIMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExerciseInputType.TIMED_WITH_WEIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExerciseInputType.BODYWEIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ExerciseInputType.WEIGHT_AND_REPS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
