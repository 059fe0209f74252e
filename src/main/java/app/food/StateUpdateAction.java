/*
 * A zero-argument callback that writes to one MutableState in a way chosen by kind. It can step an
 * Int down or up by 10, clear the state to null, set a fixed object, or set, clear or toggle a
 * Boolean. Several kinds perform the same write, so callers choose a kind by its number;
 * ScreenButtonLambda, for example, remembers kinds 6, 15 and 17.
 */
package app.food;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mivatro.ConsentPending;

import ui.workout.IndoorRunScreenKt;

// State update callbacks; "kind" selects which update this instance performs.
public final class StateUpdateAction implements Function0 {
    public final int kind;
    /**
     * The one state each instance writes. Its held type must suit the kind: a Number for kinds 0,
     * 1, 4 and 5, and a non-null Boolean for kinds 8, 25 and 26.
     */
    public final MutableState state;

    /**
     * Arguments are (state, kind), the reverse of the field order.
     */
    public StateUpdateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                // Steps down only while the value is above 10, so a value above 10 ends at 1 or
                // more. For example, 15 becomes 5, 11 becomes 1, and 10 stays 10. Kind 4 behaves
                // the same way.
                if (((Number) mutableState.getValue()).intValue() > 10) {
                    mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() - 10));
                }
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = this.state;
                // There is no upper bound: at Integer.MAX_VALUE the int sum wraps to a negative
                // number. Kind 5 behaves the same way.
                mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() + 10));
                return Unit.INSTANCE;
            case 2:
                // Kinds 2, 3, 6 and 28 all clear the state to null, so the state must be able to
                // hold null for these kinds.
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState3 = this.state;
                if (((Number) mutableState3.getValue()).intValue() > 10) {
                    mutableState3.setValue(Integer.valueOf(((Number) mutableState3.getValue()).intValue() - 10));
                }
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(Integer.valueOf(((Number) mutableState4.getValue()).intValue() + 10));
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 7:
                // Replaces the value with the ConsentPending singleton.
                this.state.setValue(ConsentPending.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState5 = this.state;
                // Toggles the Boolean. A null value fails on unboxing with NullPointerException,
                // so the state must already hold a Boolean. Kinds 25 and 26 do the same.
                mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 9:
                // Kinds 9 to 24 each set a constant: TRUE for kinds 10, 14, 18, 21, 22 and 23, and
                // FALSE for the rest.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                MutableState mutableState6 = this.state;
                mutableState6.setValue(Boolean.valueOf(!((Boolean) mutableState6.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 26:
                MutableState mutableState7 = this.state;
                mutableState7.setValue(Boolean.valueOf(!((Boolean) mutableState7.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 27:
                // This case and the default go through setFlag instead of calling
                // setValue directly.
                IndoorRunScreenKt.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(null);
                return Unit.INSTANCE;
            // Any kind not listed above, such as 29 or a negative value, lands here.
            default:
                IndoorRunScreenKt.setFlag(this.state, false);
                return Unit.INSTANCE;
        }
    }
}
