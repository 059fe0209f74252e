/*
 * Wraps a back callback in a two-argument composable body that draws the usage guide top bar
 * through SettingsTopBar. The body skips when Compose reports no change.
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

public final class UsageGuideTopBar implements Function2 {
    public final Function0 onBack;

    public UsageGuideTopBar(Function0 function0) {
        this.onBack = function0;
    }

    public final Unit invoke(Composer composer, int i) {
        // Skips only when the low two bits of the changed mask equal 2 and the composer allows
        // skipping. Otherwise it draws the bar, with trace calls around it while tracing is on.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1995721163, i, -1, "com.ixtevel.android.ui.settings.UsageGuideScreen.<anonymous> (UsageGuideScreen.kt:27)");
            }
            ActivityManagementContentKt.SettingsTopBar("使用指南", this.onBack, composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This generic bridge unboxes the second argument, so a non-Number value throws
        // ClassCastException.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
