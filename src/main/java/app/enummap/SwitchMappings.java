/*
 * Builds four lookup arrays, one each for SandboxMode, ToggleMode, LevelMode and ToggleState. Each
 * array is sized to its enum's constant count and filled so that ordinal k holds branch number k +
 * 1. A switch on the array entry then picks the branch for a constant. All four are filled once,
 * in the static initializer, before any field can be read.
 */
package app.enummap;

import app.modes.LevelMode;
import app.modes.SandboxMode;
import app.modes.ToggleMode;
import app.modes.ToggleState;

// Ordinal-to-branch tables for the when expressions over these enums.
public abstract class SwitchMappings {
    /**
     * Indexed by SandboxMode ordinal: ordinals 0 to 5 hold 1 to 6, so ordinal 3 selects branch 4.
     * Any slot above 5 stays 0, which no numbered branch matches.
     */
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;

    static {
        // The stores go to fixed indices 0 to 5, so SandboxMode needs at least six constants. With
        // fewer, the index error is not a NoSuchFieldError, so the catches do not cover it.
        int[] sandboxModes = new int[SandboxMode.values().length];
        try {
            sandboxModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sandboxModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sandboxModes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sandboxModes[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sandboxModes[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sandboxModes[5] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = sandboxModes;
        int[] toggleModes = new int[ToggleMode.values().length];
        try {
            toggleModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = toggleModes;
        int[] levelModes = new int[LevelMode.values().length];
        try {
            levelModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levelModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            levelModes[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            levelModes[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            levelModes[4] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = levelModes;
        int[] toggleStates = new int[ToggleState.values().length];
        try {
            toggleStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            toggleStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = toggleStates;
    }
}
