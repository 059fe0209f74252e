/*
 * Re-invokes the weight picker bottom sheet for a recompose scope: the constructor captures the
 * value, the change and done callbacks and the original flags, and invoke passes them unchanged to
 * SetLoggingCardKt.WeightPickerBottomSheet.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WorkoutControlUpdater implements Function2 {
    public final double $value;
    public final Function1 $onValueChange;
    public final Function0 $onDone;
    public final int $$changed;

    public WorkoutControlUpdater(double $value, Function1 $onValueChange, Function0 $onDone, int $$changed) {
        this.$value = $value;
        this.$onValueChange = $onValueChange;
        this.$onDone = $onDone;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The flags argument must be a boxed Integer.
        invoke((Composer) o, ((Integer) o1).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer $composer, int $changed) {
        // Only the lowest bit of the stored flags is set; the $changed supplied by the composer is
        // not used.
        SetLoggingCardKt.WeightPickerBottomSheet(this.$value, this.$onValueChange, this.$onDone, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
