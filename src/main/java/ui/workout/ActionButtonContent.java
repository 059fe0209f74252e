/*
 * Restart callback that Compose can call with a Composer to run circularControlButton again, using
 * the click handler, color, icon, label and size captured when it was built, so the button can
 * recompose without its parent.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * 重组回调：用捕获的参数重新调用 circularControlButton
 */
public final class ActionButtonContent implements Function2<Composer, Integer, Unit> {
    public final Function0<Unit> $onClick;
    public final long $color;
    public final ImageVector $icon;
    public final String $label;
    public final float $size;
    /**
     * Holds the caller's change flags, while $$default is the bitmask of parameters the caller
     * left at their defaults; invoke forwards both.
     */
    public final int $$changed;
    public final int $$default;

    public ActionButtonContent(Function0<Unit> function0, long j, ImageVector imageVector, String str, float f, int i, int i2) {
        this.$onClick = function0;
        this.$color = j;
        this.$icon = imageVector;
        this.$label = str;
        this.$size = f;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags adjusts them, so 6 becomes
        // 7; $$default is passed on unchanged.
        CoreWorkoutScreenKt.circularControlButton(this.$onClick, this.$color, this.$icon, this.$label, this.$size, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
