/*
 * Restarts the reps stepper when Compose recomposes its scope. It passes back the captured
 * selected value and selection callback, with the changed mask's lowest bit set.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueSelectorContent implements Function2 {
    public final int changed;
    public final Function1 onValueSelected;
    public final int selectedValue;

    /**
     * The arguments come in the order selected value, changed mask, callback, which differs from
     * both the field order and the call order.
     */
    public ValueSelectorContent(int i, int i2, Function1 function1) {
        this.selectedValue = i;
        this.onValueSelected = function1;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer LazyVerticalGrid = (Composer) obj;
        ((Integer) obj2).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SetLoggingCardKt.RepsStepper(this.selectedValue, this.onValueSelected, LazyVerticalGrid, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
