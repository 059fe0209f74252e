/*
 * Builds two lookup tables once, at class load. An ordinal is turned into a fixed small number: 1
 * to 8 for BodyPart, in CHEST, BACK, SHOULDERS, ARMS, LEGS, GLUTES, CALVES, CORE order, and 1 to
 * 10 for ExerciseTag. A branch on the number keeps its meaning even if the enum constants are
 * reordered. Index $EnumSwitchMapping$0 with a BodyPart ordinal and $EnumSwitchMapping$1 with an
 * ExerciseTag ordinal.
 */
package ui.knowledge;

import com.ixtevel.android.model.BodyPart;
import com.ixtevel.android.model.ExerciseTag;

/**
 * Maps {@link BodyPart} and {@link ExerciseTag} ordinals to the case numbers used by switches over them.
 */
public abstract class BodyPartMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The array is sized from the enum's constant count at run time, so any constant not
        // listed below keeps the default 0 and matches no numbered case.
        int[] bodyParts = new int[BodyPart.values().length];
        // Each entry has its own try. If a constant is absent at run time, NoSuchFieldError skips
        // just that entry, leaving its slot 0, and the rest of the table still fills.
        try {
            bodyParts[BodyPart.CHEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bodyParts[BodyPart.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bodyParts[BodyPart.SHOULDERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            bodyParts[BodyPart.ARMS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            bodyParts[BodyPart.LEGS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            bodyParts[BodyPart.GLUTES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            bodyParts[BodyPart.CALVES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            bodyParts[BodyPart.CORE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = bodyParts;
        // Same scheme for ExerciseTag, numbered in listing order; for example, the slot at CABLE's
        // ordinal holds 4 and the one at BODYBUILDING's holds 10.
        int[] tags = new int[ExerciseTag.values().length];
        try {
            tags[ExerciseTag.BARBELL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            tags[ExerciseTag.DUMBBELL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            tags[ExerciseTag.MACHINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            tags[ExerciseTag.CABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            tags[ExerciseTag.BODYWEIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            tags[ExerciseTag.COMPOUND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            tags[ExerciseTag.ISOLATION.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            tags[ExerciseTag.CALISTHENICS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            tags[ExerciseTag.POWERLIFTING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            tags[ExerciseTag.BODYBUILDING.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = tags;
    }
}
