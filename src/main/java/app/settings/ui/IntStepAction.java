package app.settings.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes an int to a callback as is (variant 0), decremented but not below zero (variant 1)
 * or incremented (variant 2); any other variant stores it in an int state.
 */
public final class IntStepAction implements Function0 {
    public final int variant;
    public final int value;
    public final Object target;

    /**
     * Variant must be 0, 1 or 2 here. Any other value reaches the default branch and the cast to
     * MutableIntState throws.
     */
    public IntStepAction(int i, int i2, Function1 function1) {
        this.variant = i2;
        this.target = function1;
        this.value = i;
    }

    public IntStepAction(MutableIntState mutableIntState, int i) {
        this.variant = 3;
        this.value = i;
        this.target = mutableIntState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.target).invoke(this.value);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.target).invoke(Math.max(0, this.value - 1));
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.target).invoke(this.value + 1);
                return Unit.INSTANCE;
            default:
                ((MutableIntState) this.target).setIntValue(this.value);
                return Unit.INSTANCE;
        }
    }
}
