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
 * Top bar for the delete-account screen. onBack is handed to the navigation icon.
 */
public final class DeleteAccountTopBar implements Function2 {
    public final Function0 onBack;

    public DeleteAccountTopBar(Function0 function0) {
        this.onBack = function0;
    }

    public final Unit invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1989046801, i, -1, "com.ixtevel.android.ui.settings.DeleteAccountScreen.<anonymous> (DeleteAccountScreen.kt:46)");
            }
            // Default mask 186 marks modifier, actions, expandedHeight, windowInsets and
            // scrollBehavior as defaulted, so the null and 0.0f passed there are ignored. Colour
            // mask 30 keeps defaults for everything except the white container. The navigation
            // icon lambda is remembered rather than rebuilt on each recomposition.
            AppBarKt.TopAppBar_GHTll3U(SettingsComposables.settingsTitle, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-726436137, true, new ComposableScreenLambda(20, this.onBack), composer, 54), null, 0.0f, null, TopAppBarDefaults.INSTANCE.topAppBarColors_zjMxDiM(Color.Companion.getWhite_0d7_KjU(), 0, 0, 0, 0, composer, ((TopAppBarDefaults.$stable << 15) | 6) | 0, 30), null, composer, 390, 186);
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
