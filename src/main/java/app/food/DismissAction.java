package app.food;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.workout.IndoorRunScreenKt;

/**
 * Hides first and then calls onDismiss, so the state is already false when the callback runs. Kind
 * 1 writes through IndoorRunScreenKt.setFlag; the other kinds set the state directly.
 */
public final class DismissAction implements Function0 {
    public final int kind;
    public final Function0 onDismiss;
    public final MutableState visibleState;

    public DismissAction(Function0 onDismiss, MutableState visibleState, int kind) {
        this.kind = kind;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.visibleState;
        switch (this.kind) {
            case 0:
                mutableState.setValue(false);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            case 1:
                IndoorRunScreenKt.setFlag(mutableState, false);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(false);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                mutableState.setValue(false);
                this.onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
