/*
 * Reports the slider's final position when invoked. It converts the pixel offset to dp and passes
 * it, together with a snapshot of the recorded samples, to `onValueChange`. Both variants are
 * identical.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.Density;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderValueCallback implements Function0 {
    public final int variant;
    public final Function2 onValueChange;
    public final Density density;
    public final List samples;
    public final MutableFloatState offset;

    public SliderValueCallback(Function2 onValueChange, Density density, List samples, MutableFloatState offset, int variant) {
        this.variant = variant;
        this.onValueChange = onValueChange;
        this.density = density;
        this.samples = samples;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            default:
                // Dividing by density gives dp, matching the units DragGestureHandler stores in
                // samples. For example, 300 px at density 2.5 gives 120.
                Float valueOf = Float.valueOf(this.offset.getFloatValue() / this.density.getDensity());
                // toList makes a new list, so a later clear or add on `samples`, such as the next
                // drag reset, does not change what the callback received.
                List samplesCopy = CollectionsKt.toList(this.samples);
                this.onValueChange.invoke(valueOf, samplesCopy);
                return Unit.INSTANCE;
            case 0:
                Float valueOf2 = Float.valueOf(this.offset.getFloatValue() / this.density.getDensity());
                List samplesCopy2 = CollectionsKt.toList(this.samples);
                this.onValueChange.invoke(valueOf2, samplesCopy2);
                return Unit.INSTANCE;
        }
    }
}
