/*
 * Handles one drag step on a horizontal slider. It consumes the pointer change and adds the drag
 * delta, in pixels, to `offset`. The result is clamped between 0 and an upper bound derived from
 * `minOffset`. It then appends a CaptchaPoint holding the new offset in dp and the milliseconds
 * elapsed since `startTime`. The two variants differ only in the dp amount subtracted from the
 * bound: 44 in the default branch, 50 in variant 0. The list and both states are mutable and are
 * read and reset by DragResetHandler and SliderValueCallback when those are built over the same
 * objects.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.unit.Density;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class DragGestureHandler implements Function2 {
    public final int variant;
    public final Density density;
    /**
     * Grows by one point per drag event; nothing in this handler removes entries.
     */
    public final List samples;
    /**
     * Despite its name, this is read as a length in dp and converted to pixels to form the clamp's
     * upper bound.
     */
    public final MutableFloatState minOffset;
    public final MutableFloatState offset;
    public final MutableLongState startTime;

    public DragGestureHandler(Density density, List samples, MutableFloatState minOffset, MutableFloatState offset, MutableLongState startTime, int variant) {
        this.variant = variant;
        this.density = density;
        this.samples = samples;
        this.minOffset = minOffset;
        this.offset = offset;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int variant = this.variant;
        PointerInputChange pointerInputChange = (PointerInputChange) o;
        float floatValue = ((Float) o2).floatValue();
        switch (variant) {
            default:
                // Consuming the change stops other pointer handlers from acting on the same
                // movement.
                pointerInputChange.consume();
                MutableFloatState mutableFloatState = this.minOffset;
                float floatValue2 = mutableFloatState.getFloatValue();
                Density density = this.density;
                // Upper bound in pixels is density × (minOffset − 44). For example, density 2 and
                // minOffset 300 give 512. An offset of 500 plus a drag of 30 is then clamped to
                // 512. If minOffset is below 44 the bound is negative, and Kotlin's coerceIn
                // throws IllegalArgumentException.
                float density2 = density.getDensity() * floatValue2 - density.getDensity() * 44;
                MutableFloatState mutableFloatState2 = this.offset;
                mutableFloatState2.setFloatValue(RangesKt.coerceIn(mutableFloatState2.getFloatValue() + floatValue, 0.0f, density2));
                // Elapsed time uses wall-clock milliseconds measured from the start stored by the
                // reset handler.
                long currentTimeMillis = System.currentTimeMillis() - this.startTime.getLongValue();
                // Dividing by density stores the offset in dp, so samples don't depend on screen
                // density. For example, 512 px at density 2 is stored as 256.
                Float valueOf = Float.valueOf(mutableFloatState2.getFloatValue() / density.getDensity());
                List list = this.samples;
                list.add(new CaptchaPoint(valueOf, currentTimeMillis));
                return Unit.INSTANCE;
            case 0:
                pointerInputChange.consume();
                MutableFloatState mutableFloatState3 = this.minOffset;
                float floatValue3 = mutableFloatState3.getFloatValue();
                Density density3 = this.density;
                // Same computation with 50 dp subtracted, so the bound is 6 dp × density smaller
                // than in the default branch.
                float density4 = density3.getDensity() * floatValue3 - density3.getDensity() * 50.0f;
                MutableFloatState mutableFloatState4 = this.offset;
                mutableFloatState4.setFloatValue(RangesKt.coerceIn(mutableFloatState4.getFloatValue() + floatValue, 0.0f, density4));
                long currentTimeMillis2 = System.currentTimeMillis() - this.startTime.getLongValue();
                Float valueOf2 = Float.valueOf(mutableFloatState4.getFloatValue() / density3.getDensity());
                List list2 = this.samples;
                list2.add(new CaptchaPoint(valueOf2, currentTimeMillis2));
                return Unit.INSTANCE;
        }
    }
}
