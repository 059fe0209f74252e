/*
 * Wraps a back callback in a two-argument composable body that draws the activity management top
 * bar through SettingsTopBar. Compose calls it with a composer and a changed mask, and it skips
 * the work when nothing changed.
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

public final class ActivityManagementTopBar implements Function2 {
    public final Function0 onBack;

    public ActivityManagementTopBar(Function0 function0) {
        this.onBack = function0;
    }

    public final Unit invoke(Composer composer, int i) {
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer allows skipping. Otherwise it draws the bar, with trace start and end calls
        // around it when a trace is active.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-749135519, i, -1, "com.ixtevel.android.ui.settings.ActivityManagementScreen.<anonymous> (ActivityManagementScreen.kt:47)");
            }
            ActivityManagementContentKt.SettingsTopBar("活动管理", this.onBack, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This generic bridge unboxes the second argument, so a non-Number value there throws
        // ClassCastException.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
