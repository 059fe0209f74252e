/*
 * Holds the composable lambda singletons of the outdoor run screen, each created once at class
 * load with tracking off and wrapping a body object defined in another class. The later fields are
 * aliases: each refers to the same instance as the field it names, so both names can be used
 * interchangeably and no extra lambda is built.
 */
package ui.workout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class OutdoorRunComposables {
    public static final ComposableLambda outdoorRunHeader = ComposableLambdaKt.composableLambdaInstance(1701898257, false, DialogLambdas.dialogHeaderLambda);
    /**
     * The only instance here that no alias refers to.
     */
    public static final ComposableLambda outdoorRunStatus = ComposableLambdaKt.composableLambdaInstance(-737098925, false, WorkoutListItemContent.INSTANCE);
    public static final ComposableLambda outdoorRunDistance = ComposableLambdaKt.composableLambdaInstance(-539212953, false, DialogLambdas.dialogBodyLambda);
    public static final ComposableLambda outdoorRunPace = ComposableLambdaKt.composableLambdaInstance(1832503913, false, DialogLambdas.dialogFooterLambda);
    public static final ComposableLambda outdoorRunStats = ComposableLambdaKt.composableLambdaInstance(-27867026, false, ActivityCardComposables.cardHeaderLambda);
    public static final ComposableLambda outdoorRunLap = ComposableLambdaKt.composableLambdaInstance(-989492241, false, ActivityCardComposables.cardBodyLambda);
    /**
     * Its key is the same number OutdoorRunStopIconContent passes when it traces.
     */
    public static final ComposableLambda stopIcon = ComposableLambdaKt.composableLambdaInstance(326373826, false, OutdoorRunStopIconContent.INSTANCE);
    /** The names the screen's pieces read them by, in the order the screen shows them. */
    public static final ComposableLambda permissionDialogExtra = outdoorRunHeader;
    public static final ComposableLambda buttonContent = outdoorRunDistance;
    public static final ComposableLambda textButtonContent = outdoorRunPace;
    public static final ComposableLambda exitDialogTitle = outdoorRunStats;
    public static final ComposableLambda exitDialogText = outdoorRunLap;
}
