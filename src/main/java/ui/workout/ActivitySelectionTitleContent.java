/*
 * Draws the fixed Chinese title text of the activity selection screen in semi-bold, as the
 * stateless body that ActivitySelectionComposables.activitySelectionTitle wraps.
 */
package ui.workout;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivitySelectionTitleContent implements Function2 {
    public static final ActivitySelectionTitleContent INSTANCE = new ActivitySelectionTitleContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument carries the boxed changed flags; unboxing goes through Number, so
        // any numeric box is accepted.
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer $composer, int $changed) {
        // The body is skipped only when the low two flag bits equal 2 and the composer is
        // skipping, so the earlier text stays; any other pattern, such as 0 or 3, draws again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        // Trace start and end are each emitted only while a trace is in progress.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1186925635, $changed, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$ActivitySelectionScreenKt.lambda-1.<anonymous> (ActivitySelectionScreen.kt:41)");
        }
        ComposeCalls.text("选择运动", null, 0L, 0, FontWeight.Companion.getSemiBold(), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
