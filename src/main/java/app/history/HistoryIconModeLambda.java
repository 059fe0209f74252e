/*
 * Content block that draws the filled menu icon through tintedIcon, with a Chinese label as its
 * content description and a fixed color. Its INSTANCE backs ComposableSingletons.historyLambda6
 * under key 1153986578, which matches the key traced below.
 */
package app.history;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material3.IconKt;
import androidx.compose.ui.graphics.ColorKt;
import app.settings.ui.ActivityManagementContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HistoryIconModeLambda implements Function2 {
    public static final HistoryIconModeLambda INSTANCE = new HistoryIconModeLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // If the low two flag bits are 2 and the composer is skipping, the prior icon is kept via
        // skipToGroupEnd. For example, flags 6 (6 & 3 = 2) can skip, while flags 5 (5 & 3 = 1)
        // always draw.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is opt-in; the start and end calls appear only while a trace is running.
                ComposerKt.traceEventStart(1153986578, iIntValue, -1, "com.ixtevel.android.ui.history.ComposableSingletons$HistoryScreenKt.lambda-6.<anonymous> (HistoryScreen.kt:213)");
            }
            ActivityManagementContentKt.tintedIcon(MenuKt.getMenu(Icons.Filled.INSTANCE), "切换日历模式", ColorKt.Color(4287137928L), true, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
