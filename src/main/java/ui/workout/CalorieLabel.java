/*
 * Shows the calories burned as a short bold label inside a card. The count is fixed at
 * construction and only read while composing.
 */
package ui.workout;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class CalorieLabel implements Function2 {
    /**
     * Whole kilocalories, printed as they are with no rounding or range check, so a negative value
     * would show with its minus sign.
     */
    public final int calories;

    public CalorieLabel(int i) {
        this.calories = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer Card = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && Card.getSkipping()) {
            Card.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1495463775, intValue, -1, "com.ixtevel.android.ui.workout.HeartRateZoneCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CoreWorkoutScreen.kt:491)");
            }
            // For calories 320 the text reads "已消耗 320 kcal" ("consumed 320 kcal").
            String caloriesText = "已消耗 " + this.calories + " kcal";
            int fontSize = 11;
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // Font size 11 and bold weight are passed together with a fixed colour literal and
            // padding values 8 and 4, so the label does not follow the theme colours.
            ComposeCalls.text(caloriesText, ComposeCalls.padded(Modifier.Companion, 8f, 4f), ColorKt.Color(4294939904L), fontSize, fontWeight, Card, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
