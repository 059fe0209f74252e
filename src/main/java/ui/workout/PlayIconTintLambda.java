/*
 * Composable body that passes a play-arrow icon, the description "开始" and a 40-unit size modifier
 * to ComposeCalls.icon, tinted with the color captured at construction.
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

/**
 * Lambda 块：开始按钮内的 PlayArrow 图标
 * 使用捕获的颜色着色
 */
public final class PlayIconTintLambda implements Function2<Composer, Integer, Unit> {
    /**
     * A packed color value, passed straight through as the tint.
     */
    public final long $tint;

    public PlayIconTintLambda(long j) {
        this.$tint = j;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int intValue = num.intValue();
        // Drawing is skipped only when the low two flag bits equal 2 and the composer is skipping.
        // Flags 0 still draw, and so does any call made while the composer is not skipping.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is in progress, and each start is matched by
                // traceEventEnd below.
                ComposerKt.traceEventStart(-452922869, intValue, -1, "com.ixtevel.android.ui.workout.ControlButtons.<anonymous>.<anonymous> (OutdoorRunScreen.kt:349)");
            }
            // Unlike the white 48-unit play icon, this one is 40 units and takes the captured
            // tint.
            ComposeCalls.icon(PlayArrowKt.getPlayArrow(Icons.INSTANCE.getDefault()), "开始", ComposeCalls.sized(Modifier.Companion, 40f), this.$tint, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
