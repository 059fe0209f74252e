package mivatro;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The legal document bar's back arrow (ComposableSingletons.lambda3, the icon button content). */
public final class AccountHeaderUpdateScope implements Function2 {
    public static final AccountHeaderUpdateScope INSTANCE = new AccountHeaderUpdateScope();

    @Override
    public final Object invoke(Object composer, Object changed) {
        MivaTroKt.backArrowIcon((Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
