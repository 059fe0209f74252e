/*
 * Composable body with no parameters that passes a stop icon, the description "结束", a 36-unit size
 * modifier and white to ComposeCalls.icon. GenericWorkoutComposables wraps it under the name
 * resumeLambda.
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

/**
 * Lambda 块：提取 Composable 单例
 * 白色结束图标
 */
public final class StopIconLambda2 implements Function2<Composer, Integer, Unit> {
    /**
     * Stateless, so one instance is shared by every composition.
     */
    public static final StopIconLambda2 INSTANCE = new StopIconLambda2();

    public StopIconLambda2() {
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int intValue = num.intValue();
        // It draws unless the low two flag bits are 2 while the composer is skipping. In that case
        // skipToGroupEnd keeps the earlier output, so flags 2 skip and flags 1 draw.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Its trace key equals the key resumeLambda is built with.
                ComposerKt.traceEventStart(-699327917, intValue, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$GenericWorkoutScreenKt.lambda-2.<anonymous> (GenericWorkoutScreen.kt:191)");
            }
            // At 36 units it is smaller than the 48-unit play icon used in the same screen.
            ComposeCalls.icon(StopKt.getStop(Icons.INSTANCE.getDefault()), "结束", ComposeCalls.sized(Modifier.Companion, 36f), ComposeCalls.white(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
