/*
 * Composable body that draws the default filled play-arrow icon, sized with 40f, in a caller-given
 * colour and with a fixed escaped content description. It handles size and colour the same way
 * PauseButtonIconLambda does, differing only in the icon and the description text.
 */
package ui.workout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResumeIconLambda implements Function2 {
    /**
     * Packed colour value for the icon tint, captured at construction.
     */
    public final long color;

    public ResumeIconLambda(long color) {
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the low two bits of the changed flags equal 2 and skipping is allowed,
        // skipToGroupEnd keeps the earlier icon instead of redrawing it.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1507671851, intValue, -1, "com.ixtevel.android.ui.workout.ControlButtons.<anonymous>.<anonymous> (OutdoorRunScreen.kt:382)");
            }
            ComposeCalls.icon(PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault()), "\u7ee7\u7eed", ComposeCalls.sized(Modifier.Companion, 40f), this.color, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
