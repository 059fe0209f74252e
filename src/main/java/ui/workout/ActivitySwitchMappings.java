/*
 * Builds one array indexed by WorkoutActivity ordinal that gives each listed constant a branch
 * number from 1 to 24. The numbers follow the order written here, not the enum's declaration
 * order. ActivityRouteAction's second route table switches on these numbers. The array is filled
 * once, during class initialization.
 */
package ui.workout;

import com.ixtevel.android.model.WorkoutActivity;

// Ordinal-to-branch table for the when expression over WorkoutActivity.
public abstract class ActivitySwitchMappings {
    /**
     * A slot stays 0 for any constant not listed. No case in ActivityRouteAction matches 0, so
     * such constants take its default branch.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized from values(), so every ordinal of the enum loaded at run time has a
        // slot, including constants this list does not name.
        int[] mapping = new int[WorkoutActivity.values().length];
        // Each store has its own try. If a named constant is absent from the WorkoutActivity
        // loaded at run time, accessing it throws NoSuchFieldError. Only that entry is skipped and
        // its slot keeps 0; the other entries are still filled.
        try {
            mapping[WorkoutActivity.RUNNING_OUTDOOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.RUNNING_INDOOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.OUTDOOR_CYCLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.INDOOR_CYCLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.HIKING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.OUTDOOR_WALK.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.CORE_TRAINING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.STRENGTH_TRAINING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.POOL_SWIMMING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.OPEN_SWIMMING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.YOGA.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.MEDITATION.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.JUMP_ROPE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.STAIRS.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.BASKETBALL.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.SOCCER.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.TENNIS.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.BOXING.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.DANCE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.SURFING.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.SNOWBOARDING.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.SKIING_DOWNHILL.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.FISHING.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WorkoutActivity.DISC_SPORTS.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
