/*
 * Stateless composable body that draws the default filled pause icon, sized with 44f, with a fixed
 * escaped content description. Its tint is one fixed colour built from a packed ARGB long. Having
 * no inputs, it is exposed as one shared instance, and Compose can skip it whenever the changed
 * flags allow.
 */
package ui.workout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PauseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PauseIconLambda implements Function2 {
    /**
     * Single shared instance; the class has no fields, so every caller can reuse this one object.
     */
    public static final PauseIconLambda instance = new PauseIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(714014289, intValue, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$IndoorRunScreenKt.lambda-10.<anonymous> (IndoorRunScreen.kt:460)");
            }
            // The colour is rebuilt from the same long on each run, so the tint never varies
            // between calls.
            ComposeCalls.icon(PauseKt.getPause(Icons.INSTANCE.getDefault()), "\u6682\u505c", ComposeCalls.sized(Modifier.Companion, 44f), ColorKt.Color(4284907242L), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
