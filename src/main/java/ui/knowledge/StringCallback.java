/*
 * Zero-argument callback that passes its stored string to the stored one-argument callback and
 * returns Unit.
 */
package ui.knowledge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;

    public StringCallback(int kind, String value, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 and every other value make the identical call, so kind does not change
        // what happens; a null value is passed through unchanged.
        switch (kind) {
            case 0: {
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 1: {
                callback.invoke(value);
                return Unit.INSTANCE;
            }
            case 2: {
                callback.invoke(value);
                return Unit.INSTANCE;
            }
        }
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
