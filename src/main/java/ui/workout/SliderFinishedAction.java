/*
 * Commits a slider's value when the drag finishes. It reads the current number from the shared
 * state, hands it to the value callback as a Double, and then calls the finish callback.
 */
package ui.workout;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SliderFinishedAction implements Function0 {
    public final int actionId;
    public final Function1 onValueChange;
    public final Function0 onFinished;
    public final MutableState valueState;

    public SliderFinishedAction(Function1 function1, Function0 function0, MutableState mutableState, int i) {
        this.actionId = i;
        this.onValueChange = function1;
        this.onFinished = function0;
        this.valueState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Both branches do the same work. The value is widened through Number, so a Float
                // 42.5 arrives as the Double 42.5, and it is delivered before onFinished runs.
                this.onValueChange.invoke(Double.valueOf(((Number) this.valueState.getValue()).doubleValue()));
                this.onFinished.invoke();
                return Unit.INSTANCE;
            default:
                this.onValueChange.invoke(Double.valueOf(((Number) this.valueState.getValue()).doubleValue()));
                this.onFinished.invoke();
                return Unit.INSTANCE;
        }
    }
}
