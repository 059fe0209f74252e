/*
 * Composable content that draws the activity selection top bar. It passes
 * ActivitySelectionComposables.activitySelectionTitle as the title, a remembered inner lambda
 * built from ComposableScreenLambda and the stored content callback, a transparent color and two
 * 0L values.
 */
package ui.workout;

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

public final class TopBarContent implements Function2 {
    /**
     * The callback is handed to the inner lambda on each composition; it is not invoked here.
     */
    public final Function0 content;

    public TopBarContent(Function0 function0) {
        this.content = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(41384961, intValue, -1, "com.ixtevel.android.ui.workout.ActivitySelectionScreen.<anonymous> (ActivitySelectionScreen.kt:39)");
            }
            // rememberComposableLambda keeps one lambda instance for this key across
            // recompositions and updates its body. The inner slot therefore keeps its identity
            // while the captured content is refreshed.
            ComposeCalls.topBar(ActivitySelectionComposables.activitySelectionTitle, ComposableLambdaKt.rememberComposableLambda(-2060591237, true, new ComposableScreenLambda(28, this.content), composer, 54), ComposeCalls.transparent(), 0L, 0L, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
