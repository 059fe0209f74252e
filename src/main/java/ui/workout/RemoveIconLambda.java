/*
 * Draws the remove-circle icon as a stateless composable body. Its one shared instance is wrapped
 * by WorkoutComposables2.lambda7 under the same key it uses in its trace events.
 */
package ui.workout;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RemoveCircleKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RemoveIconLambda implements Function2 {
    public static final RemoveIconLambda INSTANCE = new RemoveIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer LazyRow = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of the changed mask equal 2 and the
        // composer reports that it may skip. Otherwise the icon is emitted again, with paired
        // trace calls while tracing is on.
        if ((intValue & 3) == 2 && LazyRow.getSkipping()) {
            LazyRow.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(551521467, intValue, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$SetLoggingCardKt.lambda-7.<anonymous> (SetLoggingCard.kt:630)");
            }
            ImageVector removeCircle = RemoveCircleKt.getRemoveCircle(Icons.INSTANCE.getDefault());
            // "减少" (decrease) is the content description. The size of 28 and the colour literal
            // are the same as the add icon's, so the two render as a matching pair.
            ComposeCalls.icon(removeCircle, "减少", ComposeCalls.sized(Modifier.Companion, 28f), ColorKt.Color(4283215696L), LazyRow, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
