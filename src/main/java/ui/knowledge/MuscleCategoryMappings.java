/*
 * Fills one lookup table once, at class load, mapping each MuscleCategory ordinal to 1 to 6 in
 * CHEST, BACK, SHOULDERS, ARMS, CORE, LEGS order. For example, the slot at CORE's ordinal holds 5
 * whatever that ordinal is.
 */
package ui.knowledge;

import com.ixtevel.android.model.MuscleCategory;

/**
 * Maps {@link MuscleCategory} ordinals to the case numbers used by switches over it.
 */
public abstract class MuscleCategoryMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Unlisted constants keep 0. A constant missing at run time raises NoSuchFieldError, which
        // is caught per entry so the others still fill.
        int[] mapping = new int[MuscleCategory.values().length];
        try {
            mapping[MuscleCategory.CHEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MuscleCategory.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MuscleCategory.SHOULDERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MuscleCategory.ARMS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MuscleCategory.CORE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MuscleCategory.LEGS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
