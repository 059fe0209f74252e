/*
 * Restart callback that runs StatsCard again with the three captured color values, each held as a
 * packed long, when Compose recomposes that scope.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 重组回调：用捕获的参数重新调用 statsCard
 */
public final class ColorTripleLambda implements Function2<Composer, Integer, Unit> {
    public final long $primaryColor;
    public final long $secondaryColor;
    public final long $tertiaryColor;
    public final int $$changed;

    /**
     * The three colors come before the flags, and they are forwarded to StatsCard in that same
     * primary, secondary, tertiary order.
     */
    public ColorTripleLambda(long j, long j2, long j3, int i) {
        this.$primaryColor = j;
        this.$secondaryColor = j2;
        this.$tertiaryColor = j3;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Bit 0 is set on the captured flags before updateChangedFlags adjusts them, so 2 becomes
        // 3.
        CoreWorkoutScreenKt.StatsCard(this.$primaryColor, this.$secondaryColor, this.$tertiaryColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
