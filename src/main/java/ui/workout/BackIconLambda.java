/*
 * Draws the back-arrow navigation icon for a top app bar. Its one shared instance is wrapped by
 * CoreWorkoutComposables.lambda2 under the key it uses in its trace events.
 */
package ui.workout;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer TopAppBar = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole group when the low two bits of the changed mask equal 2 and the composer
        // allows skipping.
        if ((intValue & 3) == 2 && TopAppBar.getSkipping()) {
            TopAppBar.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(263241324, intValue, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$CoreWorkoutScreenKt.lambda-2.<anonymous> (CoreWorkoutScreen.kt:100)");
            }
            // The auto-mirrored arrow flips in right-to-left layouts. "返回" (back) is the content
            // description, no modifier is passed, and the colour is a fixed literal rather than a
            // theme colour.
            ComposeCalls.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", null, ColorKt.Color(4294916912L), TopAppBar, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
