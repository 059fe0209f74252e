/*
 * Maps Lifecycle.Event ordinals to switch case numbers: 1 for ON_RESUME, 2 for ON_PAUSE and 3 for
 * ON_DESTROY. Every other event keeps the default 0.
 */
package app.maps;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventMapping {
    // Switch indices for the lifecycle events handled by the map view.
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each store has its own try block, so a missing event constant skips only that entry and
        // the class still initializes.
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
