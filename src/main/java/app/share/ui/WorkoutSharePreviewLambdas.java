/*
 * Creates the share preview's composable lambda wrappers once, at class load, each under a fixed
 * key and not tracked. TopAppBarLambda passes topBarLambda as the first argument of
 * transparentTopBar.
 */
package app.share.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WorkoutSharePreviewLambdas {

    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(
            -1434754784, false, WorkoutShareTitleLambda.INSTANCE);

    /**
     * The key -1501185985 is also the trace key that WorkoutShareCloseIconLambda reports.
     */
    public static final ComposableLambda closeIconLambda = ComposableLambdaKt.composableLambdaInstance(
            -1501185985, false, WorkoutShareCloseIconLambda.INSTANCE);

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(
            145704074, false, SavedToAlbumContent.INSTANCE.getInstance());

    /** The close icon, under the name the top bar's navigation slot reads. */
    public static final ComposableLambda iconButtonContent = closeIconLambda;
}
