/*
 * Restarts the timed display when Compose recomposes its scope. It passes the captured value and
 * the changed mask, with its lowest bit set, so the restarted call is not skipped.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipContent implements Function2 {
    public final int $$changed;
    /**
     * The value handed to TimedDisplay. It is set once in the constructor and is final.
     */
    public final int $value;

    public ChipContent(int i, int i2) {
        this.$value = i;
        this.$$changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer Card = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        SetLoggingCardKt.TimedDisplay(this.$value, Card, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
