/*
 * Draws a white Remove icon from the default Material set, sized 16, as a composable body, and
 * skips itself when Compose allows. The one shared instance, singleton, is wrapped by
 * WidgetCardComposables under the same key used in its trace call.
 */
package app.dashboard;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveIconLambda implements Function2 {
    public static final RemoveIconLambda singleton = new RemoveIconLambda();

    public RemoveIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        // Only when the low two bits of changed equal 2 and the composer allows skipping is the
        // group skipped; otherwise the icon is emitted.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is in progress, and each start here is paired
                // with the end below.
                ComposerKt.traceEventStart(-1229576094, changed, -1, "com.example.android.ui.dashboard.ComposableSingletons$DashboardWidgetCardKt.lambda-1.<anonymous> (DashboardWidgetCard.kt:107)");
            }
            ui.workout.ComposeCalls.icon(RemoveKt.getRemove(Icons.INSTANCE.getDefault()), "删除", ui.workout.ComposeCalls.sized(Modifier.Companion, 16f), ui.workout.ComposeCalls.white(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
