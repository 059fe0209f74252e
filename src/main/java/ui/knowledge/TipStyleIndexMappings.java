/*
 * Fills one lookup table once, at class load, mapping each TipStyle ordinal to INFO 1, WARNING 2,
 * DANGER 3, SUCCESS 4. Any slot not listed, or whose constant raises NoSuchFieldError at run time,
 * stays 0.
 */
package ui.knowledge;

import com.ixtevel.android.model.TipStyle;

/**
 * Maps {@link TipStyle} ordinals to the case numbers used by switches over it.
 */
public abstract class TipStyleIndexMappings {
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
