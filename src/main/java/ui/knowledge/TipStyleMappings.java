/*
 * Builds, once at class load, a second TipStyle table with the same numbering: INFO 1, WARNING 2,
 * DANGER 3, SUCCESS 4. Each entry is guarded on its own, so a constant missing at run time leaves
 * only its slot at 0.
 */
package ui.knowledge;

import com.ixtevel.android.model.TipStyle;

/**
 * Maps {@link TipStyle} ordinals to the case numbers used by switches over it.
 */
public abstract class TipStyleMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TipStyle.values().length];
        try {
            mapping[TipStyle.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TipStyle.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TipStyle.DANGER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TipStyle.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
