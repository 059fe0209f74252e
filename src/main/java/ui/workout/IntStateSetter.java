/*
 * One-argument callback that writes the value it receives into a Compose MutableIntState and
 * returns Unit; both kind branches do the same store.
 */
package ui.workout;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateSetter implements Function1 {
    public final int kind;
    public final MutableIntState state;

    public IntStateSetter(MutableIntState mutableIntState, int i) {
        this.kind = i;
        this.state = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a non-null Integer. Any other type throws
                // ClassCastException, and null throws NullPointerException when unboxed.
                this.state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            default:
                this.state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
        }
    }
}
