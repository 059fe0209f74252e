/*
 * Adapts a one-argument callback to a no-argument one: invoking it boxes the stored int, passes it
 * to the callback, drops the callback's result and returns Unit.
 */
package app.share.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackInvoker implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntegerCallbackInvoker(Function1 function1, int i) {
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
