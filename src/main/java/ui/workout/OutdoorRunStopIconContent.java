/*
 * Draws a white stop icon of size 32, with a fixed Chinese content description for accessibility
 * services, as the stateless body that OutdoorRunComposables.stopIcon wraps.
 */
package ui.workout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StopKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OutdoorRunStopIconContent implements Function2 {
    public static final OutdoorRunStopIconContent INSTANCE = new OutdoorRunStopIconContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer $composer, int $changed) {
        // Skipped only when the low two flag bits equal 2 and the composer is skipping, leaving
        // the earlier icon in place.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(326373826, $changed, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$OutdoorRunScreenKt.lambda-7.<anonymous> (OutdoorRunScreen.kt:366)");
        }
        // The size is applied to the bare Modifier.Companion, so no other modifiers reach the
        // icon.
        ComposeCalls.icon(StopKt.getStop(Icons.INSTANCE.getDefault()), "结束", ComposeCalls.sized(Modifier.Companion, 32f), ComposeCalls.white(), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
