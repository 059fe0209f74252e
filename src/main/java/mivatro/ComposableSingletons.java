package mivatro;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * The integer keys identify each lambda to the Compose runtime. false creates them untracked,
     * and each is built once.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1438303261, false, CalendarMode.INSTANCE);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(111381488, false, MivaTroLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1240331502, false, AccountHeaderUpdateScope.INSTANCE);
    /** The back arrow that the legal document bar's icon button holds. */
    public static final ComposableLambda iconButtonContent = lambda3;
}
