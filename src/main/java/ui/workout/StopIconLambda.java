/*
 * Stateless singleton composable content that draws the default-set Stop icon at size 32, in
 * white, with a fixed content description. WorkoutComposables wraps INSTANCE as lambda8, under the
 * same key this body uses for its trace event.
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

public final class StopIconLambda implements Function2<Composer, Integer, Unit> {
    public static final StopIconLambda INSTANCE = new StopIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer i) {
        Composer composer2 = composer;
        // i is unboxed here, so a null flags argument would throw NullPointerException. The skip
        // rule is the same as in the other icon lambdas.
        if ((i & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(281111345, i, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$IndoorRunScreenKt.lambda-8.<anonymous> (IndoorRunScreen.kt:425)");
            }
            ComposeCalls.icon(StopKt.getStop(Icons.INSTANCE.getDefault()), "结束", ComposeCalls.sized(Modifier.Companion, 32f), ComposeCalls.white(), composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
