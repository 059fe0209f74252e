/*
 * Keeps two strings and the change flags so that one of three two-text composables can be composed
 * again, using the composer passed to each invoke call.
 */
package app.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.knowledge.MuscleDetailScreenKt;
import ui.workout.CoreWorkoutScreenKt;

/**
 * Restart lambda for two-string composables: kind 0 is MacroItem, 1 is imageBlockView, and any
 * other value is StatRow. Both strings pass through in primary, secondary order.
 */
public final class TextLambda implements Function2 {
    public final int kind;
    public final String primary;
    public final String secondary;
    public final int changed;

    /**
     * The constructor takes primary, changed, kind, secondary, an order that differs from the
     * fields. Mixing up the two strings swaps the texts shown.
     */
    public TextLambda(String primary, int changed, int kind, String secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer is cast once before the switch because every branch needs it. The flags
        // argument is unboxed but never used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updateChangedFlags;
        switch (this.kind) {
            case 0:
                // changed | 1 sets bit 0 (for example 8 becomes 9), and the result goes through
                // updateChangedFlags before the call.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FoodLogComponents.MacroItem(this.primary, this.secondary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MuscleDetailScreenKt.imageBlockView(this.primary, this.secondary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoreWorkoutScreenKt.StatRow(this.primary, this.secondary, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
