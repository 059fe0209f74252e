/*
 * Composable body for the share preview's top bar. It renders
 * WorkoutSharePreviewUi.transparentTopBar with the shared title lambda and a navigation slot that
 * wraps the back-click callback.
 */
package app.share.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import app.food.ComposableScreenLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopAppBarLambda implements Function2 {
    public final Function0 $onBackClick;

    public TopAppBarLambda(Function0 function0) {
        this.$onBackClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean this pass is not forced: a changed value of 6 gives 6 & 3 =
        // 2, so if the composer is also skipping, the group is reused. A value of 3 always runs
        // the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(776461660, changed, -1, "example.trainapp.android.ui.share.WorkoutSharePreviewScreen.<anonymous> (WorkoutSharePreviewScreen.kt:89)");
            }
            // rememberComposableLambda keeps the navigation slot under key 892407586 as the same
            // object across recompositions and only updates its captured block.
            WorkoutSharePreviewUi.transparentTopBar((Function2) WorkoutSharePreviewLambdas.topBarLambda, (Function2) ComposableLambdaKt.rememberComposableLambda(892407586, true, new ComposableScreenLambda(27, this.$onBackClick), composer, 54), composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
