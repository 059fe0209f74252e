/*
 * Composable body for the food capture screen's top bar, which Compose invokes with a Composer and
 * an Integer of change flags. It builds a fixed title, a back navigation icon that wraps onBack,
 * and an actions slot. That slot forwards the captured context, media launcher, UI state, selected
 * entry and menu flag to CaptureTopBarAction. All three parts then go to CaptureTopAppBar. The
 * fields are copied into locals on each invocation, and the actions lambda captures those locals.
 */
package app.food;

import android.content.Context;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.knowledge.KnowledgeTitle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.layout.RowScope;

public final class FoodCaptureTopBar implements Function2 {
    public final State selectedEntry;
    public final State uiState;
    public final MutableState<Boolean> menuExpanded;
    public final Context context;
    public final Function0<Unit> onBack;
    public final ActivityResultLauncher mediaCaptureHost;

    public FoodCaptureTopBar(Function0 onBack, Context context, ActivityResultLauncher mediaCaptureLauncher, State uiState, State selectedEntry, MutableState mutableState) {
        this.onBack = onBack;
        this.context = context;
        this.mediaCaptureHost = mediaCaptureLauncher;
        this.uiState = uiState;
        this.selectedEntry = selectedEntry;
        this.menuExpanded = mutableState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, the whole
        // body is skipped by jumping to the group end; for example, flags 6 give 6 & 3 = 2, so
        // this path can be taken.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // A trace section opens only while tracing is running, and traceEventEnd below
                // closes it under the same condition, so the two calls must stay paired.
                ComposerKt.traceEventStart(-1111406022, intValue, -1, "com.ixtevel.android.food.FoodCaptureScreen.<anonymous> (FoodCaptureScreen.kt:126)");
            }
            Function2 title = new KnowledgeTitle("拍照识别");
            Function0 onBack = this.onBack;
            // The navigation icon is a remembered composable lambda around ComposableScreenLambda
            // with variant 0 and onBack; 54 is passed as its change flags, and the integer key
            // identifies this lambda to Compose.
            ComposableLambda navigationIcon = ComposableLambdaKt.rememberComposableLambda(954510388, true, new ComposableScreenLambda(0, onBack), composer, 54);
            State selectedEntry = this.selectedEntry;
            MutableState<Boolean> menuExpanded = this.menuExpanded;
            Context context = this.context;
            ActivityResultLauncher mediaCaptureLauncher = this.mediaCaptureHost;
            State uiState = this.uiState;
            // The actions slot passes changed & 14 on, which keeps bits 1 to 3 of its flags for
            // the scope argument and drops the lowest bit; for example, 7 & 14 = 6.
            CaptureTopAppBarKt.CaptureTopAppBar((Function2) title, (Function2) navigationIcon, (Function3) ComposableLambdaKt.rememberComposableLambda(-143761621, true, (Function3<RowScope, Composer, Integer, Unit>) (scope, c, changed) -> { CaptureTopBarActionKt.CaptureTopBarAction(scope, context, mediaCaptureLauncher, uiState, selectedEntry, menuExpanded, c, changed & 14); return Unit.INSTANCE; }, composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit is returned on both the skipped path and the composed path, because Function2 must
        // return an object.
        return Unit.INSTANCE;
    }
}
