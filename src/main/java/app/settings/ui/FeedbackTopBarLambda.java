package app.settings.ui;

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

/** Top app bar of the feedback screen with a white container. */
public final class FeedbackTopBarLambda implements Function2 {
    public final Function0 onBack;

    public FeedbackTopBarLambda(Function0 function0) {
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Skipped only when the low two bits equal 2 and the composer is skipping.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1947866574, i, -1, "com.ixtevel.android.ui.settings.FeedbackScreen.<anonymous> (FeedbackScreen.kt:56)");
            }
            Function2 function2 = (Function2) SettingsComposableCache.lambda1;
            // Remembered under a fixed key so the navigation icon lambda keeps its identity across
            // recompositions. It wraps onBack as variant 21.
            Function2 function22 = (Function2) ComposableLambdaKt.rememberComposableLambda(-87970232, true, new ComposableScreenLambda(21, this.onBack), composer, 54);
            // Mask 186 is 0b10111010, so modifier, actions, expandedHeight, windowInsets and
            // scrollBehavior use defaults. Colors mask 30 leaves only the white container color
            // set.
            AppBarKt.TopAppBar_GHTll3U(function2, null, function22, null, 0.0f, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(Color.Companion.getWhite_0d7_KjU(), 0L, 0L, 0L, 0L, composer, TopAppBarDefaults.$stable << 15 | 6, 30), null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
