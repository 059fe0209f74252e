/*
 * Composable top-bar slot for the feedback screen. It draws SettingsTopBar with a fixed title and
 * the captured back callback, or skips the group when Compose reports nothing changed.
 */
package app.settings.ui;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Top app bar of the feedback screen with a white container. */
public final class FeedbackTopBarLambda implements Function2 {
    /**
     * Passed unchanged to SettingsTopBar as its back action; invoke never calls it directly.
     */
    public final Function0 onBack;

    public FeedbackTopBarLambda(Function0 function0) {
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Number) obj2).intValue();
        // Runs the body unless the low two bits of the mask are 2 and the composer can skip. The
        // trace calls wrap the body only while a trace is active.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1947866574, i, -1, "com.ixtevel.android.ui.settings.FeedbackScreen.<anonymous> (FeedbackScreen.kt:56)");
            }
            ActivityManagementContentKt.SettingsTopBar("意见反馈", this.onBack, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
