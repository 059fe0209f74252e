/*
 * Restart callback that runs GpsStatusIndicator again with the captured active and paused flags
 * whenever Compose recomposes that scope on its own.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda 块：GPS 状态指示器调用
 */
public final class BooleanContentLambda implements Function2<Composer, Integer, Unit> {
    public final boolean $isActive;
    public final boolean $isPaused;
    public final int $$changed;

    /**
     * The flags come first and the two booleans after, so callers must pass arguments in that
     * order.
     */
    public BooleanContentLambda(int i, boolean z, boolean z2) {
        this.$isActive = z;
        this.$isPaused = z2;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // ORing 1 sets bit 0 of the flags before updateChangedFlags adjusts them, so 4 becomes 5.
        OutdoorRunScreenKt.GpsStatusIndicator(this.$isActive, this.$isPaused, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
