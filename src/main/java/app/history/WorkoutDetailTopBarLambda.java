/*
 * Top-bar content for the workout detail screen. When not skipped, it calls
 * WorkoutDetailScreenKt.detailTopBar with three slots: a shared title block from
 * ComposableSingletonsDetail, a block built around onBack, and a three-argument block built from
 * the title State and onShare. The three captured values are its only state and stay final for the
 * life of the instance.
 */
package app.history;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import app.food.ComposableScreenLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class WorkoutDetailTopBarLambda implements Function2 {
    public final Function0 onBack;
    public final State titleState;
    public final Function1 onShare;

    public WorkoutDetailTopBarLambda(Function0 function0, State state, Function1 function1) {
        this.onBack = function0;
        this.titleState = state;
        this.onShare = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // When the low two changed bits are 2 and the composer is skipping, detailTopBar is not
        // called again and skipToGroupEnd keeps the existing bar.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-172322967, iIntValue, -1, "com.ixtevel.android.ui.history.WorkoutDetailScreen.<anonymous> (WorkoutDetailScreen.kt:84)");
            }
            // rememberComposableLambda keeps one wrapper per key across recompositions and updates
            // the block it holds. The fresh ComposableScreenLambda (built with id 6) and
            // ComposeSlotContent objects made on each pass therefore do not change the slots'
            // identity.
            WorkoutDetailScreenKt.detailTopBar((Function2) ComposableSingletonsDetail.detailLambda6, (Function2) ComposableLambdaKt.rememberComposableLambda(1679743459, true, new ComposableScreenLambda(6, this.onBack), composer, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(-1202591334, true, new ComposeSlotContent(this.titleState, this.onShare), composer, 54), composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
