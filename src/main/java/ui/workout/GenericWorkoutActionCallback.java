/*
 * Serves as one no-argument click handler class for many workout screen actions. The constructor
 * pairs a state holder with a variant number, and invoke switches on that number to write the
 * state. Most variants write a boolean, either through IndoorRunScreenKt.setFlag or by setValue
 * directly; variant 11 runs a callback stored in the state, and variants 16 to 19 change a weight
 * through SetLoggingCardKt.adjustWeight. Every branch returns Unit.
 */
package ui.workout;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GenericWorkoutActionCallback implements Function0 {
    // Selects which action this instance performs on the state.
    public final int variant;
    /**
     * What it holds depends on the variant: a boolean for most, a nullable Function0 for 11 (any
     * other value there fails the cast), and whatever adjustWeight reads for 16 to 19.
     */
    public final MutableState $state;

    /**
     * Arguments come state first and variant second, the reverse of the field order.
     */
    public GenericWorkoutActionCallback(MutableState mutableState, int i) {
        this.variant = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Variants 1, 4 and 7 set the flag true through setFlag and 13 and 15 set true directly;
        // the other variants from 0 to 10 and 12 and 14 write false.
        switch (this.variant) {
            case 0:
                IndoorRunScreenKt.setFlag(this.$state, false);
                return Unit.INSTANCE;
            case 1:
                IndoorRunScreenKt.setFlag(this.$state, true);
                return Unit.INSTANCE;
            case 2:
                IndoorRunScreenKt.setFlag(this.$state, false);
                return Unit.INSTANCE;
            case 3:
                IndoorRunScreenKt.setFlag(this.$state, false);
                return Unit.INSTANCE;
            case 4:
                IndoorRunScreenKt.setFlag(this.$state, true);
                return Unit.INSTANCE;
            case 5:
                IndoorRunScreenKt.setFlag(this.$state, false);
                return Unit.INSTANCE;
            case 6:
                IndoorRunScreenKt.setFlag(this.$state, false);
                return Unit.INSTANCE;
            case 7:
                IndoorRunScreenKt.setFlag(this.$state, true);
                return Unit.INSTANCE;
            case 8:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                IndoorRunScreenKt.setFlag(this.$state, false);
                return Unit.INSTANCE;
            case 10:
                IndoorRunScreenKt.setFlag(this.$state, false);
                return Unit.INSTANCE;
            case 11:
                // Here the state holds an optional callback to run.
                Function0 function0 = (Function0) this.$state.getValue();
                // A null callback makes this variant do nothing.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.$state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 16:
                // Variants 16 and 17 step by 2.5 and 18 and 19 by 0.1, the lower number of each
                // pair subtracting; for example variant 18 passes -0.1 as the delta.
                SetLoggingCardKt.adjustWeight(this.$state, -2.5d);
                return Unit.INSTANCE;
            case 17:
                SetLoggingCardKt.adjustWeight(this.$state, 2.5d);
                return Unit.INSTANCE;
            case 18:
                SetLoggingCardKt.adjustWeight(this.$state, -0.1d);
                return Unit.INSTANCE;
            case 19:
                SetLoggingCardKt.adjustWeight(this.$state, 0.1d);
                return Unit.INSTANCE;
            // Any variant outside 0 to 19, negatives included, clears the state to false, the same
            // as 8, 12 and 14.
            default:
                this.$state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
