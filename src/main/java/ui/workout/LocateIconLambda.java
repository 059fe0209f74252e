/*
 * Composable content that draws the default-set MyLocation icon at size 24, in the color given at
 * construction, with a fixed content description string. It runs as a lambda body that receives
 * the current Composer and the change flags.
 */
package ui.workout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MyLocationKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocateIconLambda implements Function2<Composer, Integer, Unit> {
    public final long color;

    public LocateIconLambda(long color) {
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        // When the low two bits of the flags equal 2 and the composer reports skipping, nothing is
        // drawn and the group is skipped. Otherwise the icon is emitted again.
        if ((num.intValue() & 3) != 2 || !composer2.getSkipping()) {
            // Trace start and end sit under matching checks, so the trace brackets only the icon
            // call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(177790076, num.intValue(), -1, "com.ixtevel.android.ui.workout.OutdoorRunScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (OutdoorRunScreen.kt:156)");
            }
            ComposeCalls.icon(MyLocationKt.getMyLocation(Icons.INSTANCE.getDefault()), "定位到自己", ComposeCalls.sized(Modifier.Companion, 24f), this.color, composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
