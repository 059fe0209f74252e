/*
 * Content block that draws the filled left-chevron icon through tintedIcon, with a Chinese label
 * and the same color literal as NextMonthLambda, so the two arrows match. Its INSTANCE backs
 * ComposableSingletons.historyLambda7 under key 1089002678.
 */
package app.history;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronLeftKt;
import androidx.compose.material3.IconKt;
import app.settings.ui.ActivityManagementContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviousMonthLambda implements Function2 {
    public static final PreviousMonthLambda INSTANCE = new PreviousMonthLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Skipping needs both conditions: the low two flag bits are 2 and composer.getSkipping()
        // is true. For example, flags 2 with a non-skipping composer still draw.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            // Start and end trace calls are each guarded, so nothing is traced unless a trace is
            // already running.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1089002678, iIntValue, -1, "com.ixtevel.android.ui.history.ComposableSingletons$HistoryScreenKt.lambda-7.<anonymous> (HistoryScreen.kt:227)");
            }
            ActivityManagementContentKt.tintedIcon(ChevronLeftKt.getChevronLeft(Icons.Filled.INSTANCE), "上月", ColorKt.Color(4280391411L), true, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
