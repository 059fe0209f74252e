/*
 * One-argument callback that writes the value it receives into a Compose MutableDoubleState and
 * returns Unit; both kind branches do the same store.
 */
package ui.workout;

import androidx.compose.runtime.MutableDoubleState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DoubleStateSetter implements Function1 {
    public final int kind;
    public final MutableDoubleState state;

    public DoubleStateSetter(MutableDoubleState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a non-null Double. Any other type throws
                // ClassCastException, and null throws NullPointerException when unboxed.
                this.state.setDoubleValue((Double) obj);
                return Unit.INSTANCE;
            default:
                this.state.setDoubleValue((Double) obj);
                return Unit.INSTANCE;
        }
    }
}
