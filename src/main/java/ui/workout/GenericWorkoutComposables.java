/*
 * Shared ComposableLambda instances, each wrapping a body under a fixed key with tracking off.
 * They are built once when the class initializes and then reused, so every composition gets the
 * same object for each slot.
 */
package ui.workout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * GenericWorkoutScreen 中提取的 Composable 单例
 */
public abstract class GenericWorkoutComposables {
    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(-1527657293, false, RunLambdas.INSTANCE);

    /**
     * Despite its name, this slot wraps StopIconLambda2, the stop icon body, and its key matches
     * that body's trace key.
     */
    public static final ComposableLambda resumeLambda = ComposableLambdaKt.composableLambdaInstance(-699327917, false, StopIconLambda2.INSTANCE);

    /**
     * Wraps PlayIconLambda2, and its key matches that body's trace key.
     */
    public static final ComposableLambda playLambda = ComposableLambdaKt.composableLambdaInstance(1657598401, false, PlayIconLambda2.INSTANCE);

    /**
     * The body comes from another holder's static field, which must already be set when this line
     * runs.
     */
    public static final ComposableLambda primaryLambda = ComposableLambdaKt.composableLambdaInstance(-1069845784, false, SharedComposableLambdas.genericWorkoutLambda4);

    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(-561066970, false, SharedComposableLambdas.genericWorkoutLambda5);

    public static final ComposableLambda listLambda = ComposableLambdaKt.composableLambdaInstance(1896976065, false, ActivityCardComposables.genericWorkoutLambda6);

    public static final ComposableLambda sheetLambda = ComposableLambdaKt.composableLambdaInstance(-2143601824, false, ActivityCardComposables.genericWorkoutLambda7);

    /** The names the exit dialog's buttons read them by. */
    public static final ComposableLambda confirmButtonContent = primaryLambda;
    /**
     * The aliases point to the same instances, not copies. They must stay below primaryLambda and
     * secondaryLambda because static fields initialize in textual order, and placing them earlier
     * would leave them null.
     */
    public static final ComposableLambda textButtonContent = secondaryLambda;
}
