/*
 * Content block that draws the filled delete icon through ActivityManagementContentKt.tintedIcon
 * with a fixed color literal. ComposableSingletonsDetail wraps its single INSTANCE as
 * detailLambda3, under the same key this block uses for tracing.
 */
package app.history;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material3.IconKt;
import app.settings.ui.ActivityManagementContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIconLambda implements Function2 {
    public static final DeleteIconLambda INSTANCE = new DeleteIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two changed bits equal 2 and the composer reports
        // skipping. In that case skipToGroupEnd keeps the earlier output. Flags such as 0 or 3
        // fail the first test and redraw the icon.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            // traceEventStart and traceEventEnd are each guarded by isTraceInProgress, so untraced
            // runs never build a trace event.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1999091691, iIntValue, -1, "com.ixtevel.android.ui.history.ComposableSingletons$WorkoutDetailScreenKt.lambda-3.<anonymous> (WorkoutDetailScreen.kt:60)");
            }
            ActivityManagementContentKt.tintedIcon(DeleteKt.getDelete(Icons.Filled.INSTANCE), "", ColorKt.Color(4293212469L), true, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
