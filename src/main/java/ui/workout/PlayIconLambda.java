/*
 * Stateless singleton composable content that draws the default-set PlayArrow icon at size 44,
 * with a fixed color and a fixed content description. WorkoutComposables wraps INSTANCE as
 * lambda9, under the same key this body uses for its trace event.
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

public final class PlayIconLambda implements Function2<Composer, Integer, Unit> {
    public static final PlayIconLambda INSTANCE = new PlayIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer i) {
        Composer composer2 = composer;
        // i is auto-unboxed here. When its low two bits equal 2 and the composer is skipping,
        // drawing is skipped and the group is closed through skipToGroupEnd.
        if ((i & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-650613592, i, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$IndoorRunScreenKt.lambda-9.<anonymous> (IndoorRunScreen.kt:442)");
            }
            ComposeCalls.icon(PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault()), "继续", ComposeCalls.sized(Modifier.Companion, 44f), ColorKt.Color(4284907242L), composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
