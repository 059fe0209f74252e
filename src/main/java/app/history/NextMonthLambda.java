/*
 * Content block that draws the filled right-chevron icon through tintedIcon, with a Chinese label
 * and a color literal shared with PreviousMonthLambda. Its INSTANCE backs
 * ComposableSingletons.historyLambda8 under key 848435757, the same key it traces with.
 */
package app.history;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.material3.IconKt;
import app.settings.ui.ActivityManagementContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NextMonthLambda implements Function2 {
    public static final NextMonthLambda INSTANCE = new NextMonthLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The icon is redrawn unless the low two changed bits equal 2 while the composer is
        // skipping. Only in that case does skipToGroupEnd reuse the earlier output.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            // Tracing runs only while a trace is in progress, with the same key used by
            // historyLambda8.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(848435757, iIntValue, -1, "com.ixtevel.android.ui.history.ComposableSingletons$HistoryScreenKt.lambda-8.<anonymous> (HistoryScreen.kt:241)");
            }
            ActivityManagementContentKt.tintedIcon(ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE), "下月", ColorKt.Color(4280391411L), true, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
