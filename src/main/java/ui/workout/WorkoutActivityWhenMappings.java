/*
 * Builds, once when the class loads, a lookup table from each WorkoutActivity ordinal to a branch
 * number from 1 to 13, so a switch over the table entry picks the branch for an activity. Ordinals
 * with no entry stay 0.
 */
package ui.workout;

import com.ixtevel.android.model.WorkoutActivity;

// Maps each WorkoutActivity ordinal to its branch index in a when/switch.
public abstract class WorkoutActivityWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's values at run time, so every ordinal can index it; constants not
        // listed below keep the default 0.
        int[] mapping = new int[WorkoutActivity.values().length];
        // If a listed constant is absent from the enum at run time, the NoSuchFieldError is
        // swallowed and that constant gets no entry; RUNNING_INDOOR, for example, maps to 2, so a
        // switch on $EnumSwitchMapping$0[activity.ordinal()] takes case 2.
        try {
            mapping[WorkoutActivity.RUNNING_OUTDOOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.RUNNING_INDOOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.OUTDOOR_WALK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.OUTDOOR_CYCLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.HIKING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.CORE_TRAINING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.STRENGTH_TRAINING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.CROSS_TRAINING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.INDOOR_CYCLE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.POOL_SWIMMING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.YOGA.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.JUMP_ROPE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.STAIRS.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
