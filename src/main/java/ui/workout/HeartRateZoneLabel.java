/*
 * Shows which heart-rate zone the reading falls in, as a label inside a card. The text, the font
 * weight and the colour are each chosen from the nullable zone index and the in-zone flag.
 */
package ui.workout;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.MaterialTheme;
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

public final class HeartRateZoneLabel implements Function2 {
    public final boolean inZone;
    /**
     * Zero-based; the label adds 1 to it. A null index always gives the not-in-zone text, normal
     * weight and the fixed colour.
     */
    public final Integer zoneIndex;

    public HeartRateZoneLabel(Integer num, boolean z) {
        this.zoneIndex = num;
        this.inZone = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer Card = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && Card.getSkipping()) {
            Card.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1563533850, intValue, -1, "com.ixtevel.android.ui.workout.HeartRateZoneCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CoreWorkoutScreen.kt:510)");
            }
            boolean z = this.inZone;
            Integer num = this.zoneIndex;
            // Needs both a non-null index and inZone. For example, zoneIndex 2 with inZone true
            // gives "Zone 3", while any other combination shows "未进入区间" (not in a zone).
            String zoneText = (num != null && z) ? "Zone " + (num.intValue() + 1) : "未进入区间";
            int fontSize = 11;
            FontWeight.Companion companion = FontWeight.Companion;
            // Weight depends on the index alone, so an index with inZone false still draws the
            // not-in-zone text in bold.
            FontWeight fontWeight = num != null ? companion.getBold() : companion.getNormal();
            // The theme's colour scheme is read in only one branch. Wrapping the choice in its own
            // replace group keeps the composer's slots consistent whichever branch runs.
            Card.startReplaceGroup(2125766235);
            long primary_0d7_KjU = ((num == null || !z) ? ColorKt.Color(4287532691L) : ComposeCalls.primary(MaterialTheme.INSTANCE.getColorScheme(Card, MaterialTheme.$stable)));
            Card.endReplaceGroup();
            ComposeCalls.text(zoneText, ComposeCalls.padded(Modifier.Companion, 8f, 4f), primary_0d7_KjU, fontSize, fontWeight, Card, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
