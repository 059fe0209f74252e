package app.settings.ui;

import app.support.DeviceKind;

/** Ordinal to case label table for switches over {@link DeviceKind}. */
public abstract class SensorTypeSwitchMapping {
    /**
     * Indexed by ordinal. Slots 0, 1 and 2 map to case labels 1, 2 and 3, and any other slot stays
     * 0, which matches no case.
     */
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the number of DeviceKind constants at run time.
        int[] iArr = new int[DeviceKind.values().length];
        try {
            DeviceKind type = DeviceKind.HEART_RATE;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            DeviceKind type = DeviceKind.HEART_RATE;
            iArr[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            DeviceKind type = DeviceKind.HEART_RATE;
            iArr[2] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
