/*
 * Holds ten composable lambda singletons, each created once in the static initializer by wrapping
 * a Function2 body with a fixed key and tracking turned off. Four alias fields point at the first
 * four of them. lambda8 and lambda9 wrap StopIconLambda and PlayIconLambda under the same keys
 * those bodies trace with.
 */
package ui.workout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WorkoutComposables {
    /**
     * The numbering follows creation order, not declaration order: lambda10 is declared second but
     * assigned last.
     */
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    static {
        lambda1 = ComposableLambdaKt.composableLambdaInstance(-1189036917, false, ActivityCardComposables.lambda1);
        lambda2 = ComposableLambdaKt.composableLambdaInstance(-634108724, false, SummaryLambda.INSTANCE);
        lambda3 = ComposableLambdaKt.composableLambdaInstance(632586433, false, DialogLambdas.lambda1);
        lambda4 = ComposableLambdaKt.composableLambdaInstance(970873983, false, DialogLambdas.lambda2);
        lambda5 = ComposableLambdaKt.composableLambdaInstance(-723450534, false, ActivityCardComposables.lambda2);
        lambda6 = ComposableLambdaKt.composableLambdaInstance(-554306759, false, ActivityCardComposables.lambda3);
        lambda7 = ComposableLambdaKt.composableLambdaInstance(-1822237240, false, PlayIconLambda3.instance);
        lambda8 = ComposableLambdaKt.composableLambdaInstance(281111345, false, StopIconLambda.INSTANCE);
        lambda9 = ComposableLambdaKt.composableLambdaInstance(-650613592, false, PlayIconLambda.INSTANCE);
        lambda10 = ComposableLambdaKt.composableLambdaInstance(714014289, false, PauseIconLambda.instance);
    }

    /** The names the indoor screen's pieces read them by: top bar title and back arrow, exit dialog's confirm and dismiss. */
    public static final ComposableLambda composableLambda1 = lambda1;
    /**
     * The aliases must stay below the static block, because they read fields it assigns and a
     * blank final cannot be read before it is definitely assigned.
     */
    public static final ComposableLambda composableLambda2 = lambda2;
    public static final ComposableLambda buttonContent = lambda3;
    public static final ComposableLambda textButtonContent = lambda4;
}
