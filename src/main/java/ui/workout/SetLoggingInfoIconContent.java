/*
 * Draws the info icon of the set logging card at size 22, with a fixed Chinese content description
 * and a fixed color, as a stateless singleton body.
 */
package ui.workout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetLoggingInfoIconContent implements Function2 {
    public static final SetLoggingInfoIconContent INSTANCE = new SetLoggingInfoIconContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer $composer, int $changed) {
        // Skipped only when the low two flag bits equal 2 and the composer is skipping, keeping
        // the earlier icon.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-229957481, $changed, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$SetLoggingCardKt.lambda-1.<anonymous> (SetLoggingCard.kt:170)");
        }
        // ColorKt.Color(long) takes the whole color packed into one long, alpha and channels
        // together.
        ComposeCalls.icon(InfoKt.getInfo(Icons.INSTANCE.getDefault()), "查看动作详情", ComposeCalls.sized(Modifier.Companion, 22f), ColorKt.Color(4288423856L), $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
