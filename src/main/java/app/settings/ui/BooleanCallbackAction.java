/*
 * Adapts a no-argument callback to a one-argument callback, so it can be used where a Boolean
 * listener is expected.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Ignores the boolean it receives and runs the callback. */
public final class BooleanCallbackAction implements Function1<Object, Unit> {
    public final Function0 callback;
    public final int mode;

    public BooleanCallbackAction(int i, Function0 function0) {
        this.mode = i;
        this.callback = function0;
    }

    /**
     * Both modes unbox the argument before the callback runs. A non-Boolean argument therefore
     * throws ClassCastException, and null throws NullPointerException.
     */
    @Override
    public final Unit invoke(Object it) {
        switch (this.mode) {
            case 1:
                ((Boolean) it).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
            case 0:
            default:
                ((Boolean) it).booleanValue();
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
