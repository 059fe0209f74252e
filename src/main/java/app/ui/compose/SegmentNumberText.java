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

import util.ComposeNodeHelper;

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

   public final void invoke(Composer composer, int changed) {
      if ((changed & 3) != 2 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(909086385, changed, -1, "com.ixtevel.android.ui.components.SegmentItem.<anonymous>.<anonymous>.<anonymous> (SegmentListView.kt:100)");
         }

         // Label shows the one-based segment number.
         TextKt.Text__4IGK_g(ComposeNodeHelper.formatLabel(this.index + 1, "第", "组"), PaddingKt.padding_VpY3zN4(Modifier.Companion_2, Dp.constructor_impl(10), Dp.constructor_impl(6)), this.color, TextUnitKt.getSp(13), null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         composer.skipToGroupEnd();
      }
   }
}
