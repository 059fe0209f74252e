package mivatro;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The consent screen's agree button label (ComposableSingletons.lambda2). */
public final class MivaTroLambda implements Function3 {
    public static final MivaTroLambda INSTANCE = new MivaTroLambda();

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        MivaTroKt.label("同意", (Composer) composer, 6);
        return Unit.INSTANCE;
    }
}
