/*
 * Shared ComposableLambda instances for the exercise picker, each built once at class
 * initialization with a fixed key and tracking off, and reused on every composition.
 */
package ui.workout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * ExercisePickerBottomSheet 中提取的 Composable 单例
 */
public abstract class WorkoutComposableSingletons {
    /**
     * The body comes from a static field on another holder, which must already be set when this
     * class initializes.
     */
    public static final ComposableLambda pauseBanner = ComposableLambdaKt.composableLambdaInstance(-1833843737, false, SharedComposableLambdas.exercisePickerLambda1);

    public static final ComposableLambda stopLabel = ComposableLambdaKt.composableLambdaInstance(-925756258, false, Recent.INSTANCE);

    public static final ComposableLambda playLabel = ComposableLambdaKt.composableLambdaInstance(1180448245, false, NoMatchingExerciseItem.INSTANCE);

    public static final ComposableLambda settingsRow = ComposableLambdaKt.composableLambdaInstance(796069135, false, ActivityCardComposables.exercisePickerLambda4);

    /**
     * Its key equals the trace key inside SearchIconLambda.
     */
    public static final ComposableLambda searchIcon = ComposableLambdaKt.composableLambdaInstance(1893387024, false, SearchIconLambda.INSTANCE);
}
