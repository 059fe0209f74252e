/*
 * Draws the up-arrow icon of a reorderable activity item in a given tint, and marks it enabled
 * only when a move handler is present. The body is skipped when Compose reports no change.
 */
package app.settings.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MoveUpIconContent implements Function2 {
    public final Function0 onClick;
    public final long tint;

    /**
     * The tint is a packed Compose color value. Callers pass the tint first and the handler
     * second, which is the reverse of the field order.
     */
    public MoveUpIconContent(long j, Function0 function0) {
        this.onClick = function0;
        this.tint = j;
    }

    public final Unit invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(296183427, i, -1, "com.ixtevel.android.ui.settings.ActivityConfigItemWithReorder.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ActivityManagementScreen.kt:223)");
            }
            // The handler is only tested, never invoked. A null onClick gives false for the
            // enabled flag, and any other value gives true.
            ActivityManagementContentKt.tintedIcon(KeyboardArrowUpKt.getKeyboardArrowUp(Icons.INSTANCE.getDefault()), "上移", this.tint, this.onClick != null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
