/*
 * Content lambda that draws a segment's number label in a given color, and skips when the composer
 * allows it.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.workout.ComposeCalls;

public final class SegmentNumberText implements Function2 {
   public final int index;
   public final long color;

   public SegmentNumberText(int index, long color) {
      this.index = index;
      this.color = color;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   /**
    * index is zero-based, so index 0 is labeled 1 and index 4 is labeled 5; the text is given
    * padding 10 and 6, size 13 and medium weight.
    */
   public final void invoke(Composer composer, int changed) {
      // This is the skip test inverted: the body runs unless the low two bits of changed equal 2
      // and the composer can skip, and skipToGroupEnd is in the else branch.
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(909086385, changed, -1, "com.ixtevel.android.ui.components.SegmentItem.<anonymous>.<anonymous>.<anonymous> (SegmentListView.kt:100)");
         }

         // Label shows the one-based segment number.
         ComposeCalls.text("第" + (this.index + 1) + "组", ComposeCalls.padded(Modifier.Companion, 10, 6), this.color, 13, FontWeight.Companion.getMedium(), composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }
}
