/*
 * Restart callback that runs HeartRateZoneCard again with a captured nullable Integer, a count and
 * a double weight when Compose recomposes that scope.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 重组回调：用捕获的参数重新调用 heartRateZoneCard
 */
public final class NumericInputLambda implements Function2<Composer, Integer, Unit> {
    public final int $count;
    /**
     * Boxed, so it may be null, and it is forwarded without unboxing.
     */
    public final Integer $value;
    public final double $weight;
    public final int $$changed;

    /**
     * The nullable value comes before the count, and the flags come last.
     */
    public NumericInputLambda(Integer num, int i, double d, int i2) {
        this.$value = num;
        this.$count = i;
        this.$weight = d;
        this.$$changed = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Bit 0 is set on the flags before updateChangedFlags adjusts them, so 0 becomes 1.
        CoreWorkoutScreenKt.HeartRateZoneCard(this.$value, this.$count, this.$weight, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
