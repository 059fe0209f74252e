/*
 * Builds, once at class load, an int table indexed by PathVerb ordinal, sized to the number of
 * verbs present at run time.
 */
package graphics.path;

/**
 * Maps PathVerb ordinals to switch case indices.
 */
public abstract class PathVerbSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Move through Cubic get 1 to 5; for example, Conic at ordinal 3 maps to 4. Close and Done
        // stay 0, so a switch over this table sends them to its default branch. Each
        // NoSuchFieldError catch lets loading continue if a constant is absent at run time.
        int[] mapping = new int[PathVerb.values().length];
        try {
            mapping[PathVerb.Move.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PathVerb.Line.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PathVerb.Quadratic.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PathVerb.Conic.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PathVerb.Cubic.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
