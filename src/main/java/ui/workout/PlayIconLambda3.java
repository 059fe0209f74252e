/*
 * Stateless composable body that draws the default filled play-arrow icon, sized with 44f and
 * labelled with a fixed escaped content description. Its tint is a fixed colour built from a
 * packed ARGB long. It uses the same size and the same colour value as PauseIconLambda, and it is
 * exposed as a single shared instance.
 */
package ui.workout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayIconLambda3 implements Function2 {
    /**
     * Shared single instance; with no state, one object serves every call site.
     */
    public static final PlayIconLambda3 instance = new PlayIconLambda3();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of the changed flags are 2 and the composer can
        // skip, in which case the previous icon is kept.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1822237240, intValue, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$IndoorRunScreenKt.lambda-7.<anonymous> (IndoorRunScreen.kt:407)");
            }
            ComposeCalls.icon(PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault()), "\u5f00\u59cb", ComposeCalls.sized(Modifier.Companion, 44f), ColorKt.Color(4284907242L), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
