/*
 * Composable body that draws the default filled pause icon, sized with 40f, in a caller-supplied
 * colour and with a fixed escaped text as its content description. Each colour needs its own
 * instance, because the colour is captured at construction. The skip check lets Compose keep the
 * existing icon when the changed flags show nothing new.
 */
package ui.workout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PauseButtonIconLambda implements Function2 {
    /**
     * Packed colour value used as the icon tint; it stays fixed for the life of this instance.
     */
    public final long color;

    public PauseButtonIconLambda(long color) {
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Runs unless the low two bits of the changed flags are 2 and the composer can skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(861463202, intValue, -1, "com.ixtevel.android.ui.workout.ControlButtons.<anonymous>.<anonymous> (OutdoorRunScreen.kt:399)");
            }
            ComposeCalls.icon(PauseKt.getPause(Icons.INSTANCE.getDefault()), "\u6682\u505c", ComposeCalls.sized(Modifier.Companion, 40f), this.color, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
