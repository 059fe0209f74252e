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

/**
 * Top bar for the usage guide screen. The back action goes to the navigation icon.
 */
public final class UsageGuideTopBar implements Function2 {
    public final Function0 onBack;

    public UsageGuideTopBar(Function0 function0) {
        this.onBack = function0;
    }

    public final Unit invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1995721163, i, -1, "com.ixtevel.android.ui.settings.UsageGuideScreen.<anonymous> (UsageGuideScreen.kt:27)");
            }
            // Mask 186 defaults modifier, actions, expandedHeight, windowInsets and
            // scrollBehavior, so only title, icon and colours count. Colour mask 30 sets just the
            // white container. The navigation lambda is remembered across recompositions.
            AppBarKt.TopAppBar_GHTll3U(UsageGuideComposables.usageGuideTitle, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1273607121, true, new ComposableScreenLambda(26, this.onBack), composer, 54), null, 0.0f, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(Color.Companion.getWhite_0d7_KjU(), 0, 0, 0, 0, composer, ((TopAppBarDefaults.$stable << 15) | 6) | 0, 30), null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
