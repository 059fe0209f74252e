/*
 * Holds the core workout screen's composable lambdas as static singletons. Each is created once,
 * when the class initialises, around a shared body under a fixed integer key. The false argument
 * marks each one as not tracked.
 */
package ui.workout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/* compiled from: CoreWorkoutScreen.kt */
public abstract class CoreWorkoutComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1373762923, false, ActivityCardComposables.activityLambda2);
    /**
     * Its key equals the one BackIconLambda uses in its trace events.
     */
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(263241324, false, BackIconLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-2069741023, false, DialogLambdas.dialogLambda2);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(722127967, false, DialogLambdas.dialogLambda3);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(1659160954, false, ActivityCardComposables.activityLambda3);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(907611801, false, ActivityCardComposables.activityLambda4);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(824105976, false, ActivityCardComposables.activityLambda5);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1499450625, false, DialogLambdas.dialogLambda4);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(11536746, false, AccountSettingsListContent.instance);
    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-613137231, false, WorkoutCompleteContent.instance);
    /** The names the stop dialog's buttons read them by. */
    public static final ComposableLambda confirmButtonContent = lambda3;
    /**
     * This is the same object as lambda4, so reading either name yields one instance with one key.
     */
    public static final ComposableLambda textButtonContent = lambda4;
}
