/*
 * Lookup table from WorkoutPhase ordinals to branch numbers, IDLE 1, WORKING 2, RESTING 3, so a
 * switch can branch on fixed numbers.
 */
package ui.workout;

import com.ixtevel.android.model.WorkoutPhase;

/**
 * WorkoutPhase 的 when 分支映射表
 */
public abstract class PhaseSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Unlisted constants keep 0, and each NoSuchFieldError guard affects only its own slot.
        int[] mapping = new int[WorkoutPhase.values().length];
        try {
            mapping[WorkoutPhase.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutPhase.WORKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutPhase.RESTING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
