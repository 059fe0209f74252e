/*
 * Composable body with no parameters that passes a play-arrow icon, the description "开始", a
 * 48-unit size modifier and white to ComposeCalls.icon. GenericWorkoutComposables wraps it as
 * playLambda.
 */
package ui.workout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlayArrowKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda 块：提取 Composable 单例
 * 白色开始图标
 */
public final class PlayIconLambda2 implements Function2<Composer, Integer, Unit> {
    /**
     * It captures nothing, so one shared instance serves every use.
     */
    public static final PlayIconLambda2 INSTANCE = new PlayIconLambda2();

    public PlayIconLambda2() {
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int intValue = num.intValue();
        // The body runs unless the low two flag bits equal 2 and the composer is skipping. For
        // example, flags 2 with skipping on jumps to the group end, while flags 3 always draws.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // A trace event opens only while a trace is running, using the same key as the
                // wrapping singleton together with the flags.
                ComposerKt.traceEventStart(1657598401, intValue, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$GenericWorkoutScreenKt.lambda-3.<anonymous> (GenericWorkoutScreen.kt:207)");
            }
            // Zero is passed as the changed flags for the icon call.
            ComposeCalls.icon(PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault()), "开始", ComposeCalls.sized(Modifier.Companion, 48f), ComposeCalls.white(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
