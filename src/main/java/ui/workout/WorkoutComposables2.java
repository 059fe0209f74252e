/*
 * Holds the set logging card's composable lambdas as static singletons. Each is created once at
 * class initialisation around a shared body under a fixed key, and the false argument marks each
 * one as not tracked.
 */
package ui.workout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: SetLoggingCard.kt */
public abstract class WorkoutComposables2 {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-229957481, false, SetLoggingInfoIconContent.INSTANCE);
    /**
     * lambda2 draws its body from DialogLambdas, the same source as the core workout screen's
     * dialog lambdas.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(444957868, false, DialogLambdas.dialogLambda1);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1877874263, false, OutlinedButtonContent.instance);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-1894970098, false, AddCircleButtonContent.instance);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1547387826, false, RemoveButtonContent.instance);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1996546373, false, AddButtonContent.instance);
    /**
     * The keys of lambda7 and lambda8 equal those RemoveIconLambda and AddIconLambda use in their
     * trace events, which ties each singleton to its body.
     */
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(551521467, false, RemoveIconLambda.INSTANCE);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-833688654, false, AddIconLambda.INSTANCE);
}
