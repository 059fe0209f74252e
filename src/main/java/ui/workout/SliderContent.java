/*
 * Restarts the weight picker when Compose recomposes its scope. It passes back the captured slider
 * value, change callback and enabled flag, with the changed mask (lowest bit set) and the default
 * mask unchanged.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderContent implements Function2 {
    public final boolean enabled;
    public final Function1 onValueChange;
    /**
     * A double, so fractional weights such as 62.5 pass through without rounding.
     */
    public final double sliderValue;
    public final int $$changed;
    public final int $$default;

    public SliderContent(double d, Function1 function1, boolean z, int i, int i2) {
        this.sliderValue = d;
        this.onValueChange = function1;
        this.enabled = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer LazyVerticalGrid = (Composer) obj;
        ((Integer) obj2).getClass();
        SetLoggingCardKt.WeightPickerControl(this.sliderValue, this.onValueChange, this.enabled, LazyVerticalGrid, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
