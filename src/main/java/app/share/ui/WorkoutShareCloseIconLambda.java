/*
 * Singleton composable body that draws the default filled Close icon through
 * ActivityManagementContentKt.tintedIcon with a fixed label string. Its trace key is the same key
 * WorkoutSharePreviewLambdas.closeIconLambda wraps it with.
 */
package app.share.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import app.settings.ui.ActivityManagementContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkoutShareCloseIconLambda implements Function2 {
    public static final WorkoutShareCloseIconLambda INSTANCE = new WorkoutShareCloseIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Same skip rule as the other share lambdas: when the low two bits of changed are 2 and
        // the composer is skipping, the previous output is reused and the icon is not redrawn.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1501185985, changed, -1, "example.trainapp.android.ui.share.ComposableSingletons$WorkoutSharePreviewScreenKt.lambda-2.<anonymous> (WorkoutSharePreviewScreen.kt:93)");
            }
            // ColorKt.Color(-1) reads -1 as the ARGB value 0xFFFFFFFF, an opaque white tint.
            ActivityManagementContentKt.tintedIcon(CloseKt.getClose(Icons.INSTANCE.getDefault()), "\u5173\u95ed", ColorKt.Color(-1), true, composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
