package mivatro;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The consent screen's decline button label (ComposableSingletons.lambda1). */
public final class CalendarMode implements Function3 {
    public static final CalendarMode INSTANCE = new CalendarMode();

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        MivaTroKt.label("不同意", (Composer) composer, 6);
        return Unit.INSTANCE;
    }
}
