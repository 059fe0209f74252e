/*
 * Builds one array indexed by BodyPart ordinal that gives CHEST through CORE the branch numbers 1
 * to 8 in the listed order. It is filled once during class initialization, and a switch on the
 * entry selects the branch for a body part.
 */
package ui.workout;

import com.ixtevel.android.model.BodyPart;

// Ordinal-to-branch table for the when expression over BodyPart.
public abstract class BodyPartSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinals of BodyPart constants that are not listed, or missing at run time, keep 0 and
        // match no numbered branch.
        int[] mapping = new int[BodyPart.values().length];
        try {
            mapping[BodyPart.CHEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BodyPart.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BodyPart.LEGS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BodyPart.GLUTES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BodyPart.CALVES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BodyPart.SHOULDERS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BodyPart.ARMS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BodyPart.CORE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
