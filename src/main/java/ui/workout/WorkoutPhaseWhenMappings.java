/*
 * Lookup table, filled once at class load, from each WorkoutPhase ordinal to a branch number: IDLE
 * 1, WORKING 2, RESTING 3; any other phase, or one absent at run time, stays 0.
 */
package ui.workout;

import com.ixtevel.android.model.WorkoutPhase;

// Maps each WorkoutPhase ordinal to its branch index in a when/switch.
public abstract class WorkoutPhaseWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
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
