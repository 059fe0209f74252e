/*
 * Restarts the stats grid when Compose recomposes its scope. It replays the captured value, its
 * text, two counts and a ratio, with the changed mask's lowest bit set.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SummaryCardContent implements Function2 {
    public final int changedFlags;
    public final int count;
    public final double ratio;
    public final double value;
    public final String valueText;
    public final int otherCount;

    /**
     * The changed mask comes last. The parameter order matches the StatsGrid call, not the order
     * in which the fields are declared.
     */
    public SummaryCardContent(double d, String str, int i, int i2, double d2, int i3) {
        this.changedFlags = i3;
        this.value = d;
        this.valueText = str;
        this.count = i;
        this.otherCount = i2;
        this.ratio = d2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer Card = (Composer) obj;
        ((Integer) obj2).intValue();
        IndoorRunScreenKt.StatsGrid(this.value, this.valueText, this.count, this.otherCount, this.ratio, Card, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
