/*
 * Restart lambda that calls SegmentItem again with the six values captured when it was built.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtevel.android.model.WorkoutPhaseSegment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SegmentItemLambda implements Function2 {
   public final int index;
   public final WorkoutPhaseSegment segment;
   public final long tint;
   public final boolean selected;
   public final Function0 onClick;
   public final int flags;

   public SegmentItemLambda(int index, WorkoutPhaseSegment segment, long tint, boolean selected, Function0 onClick, int flags) {
      this.index = index;
      this.segment = segment;
      this.tint = tint;
      this.selected = selected;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Unboxes the Composer and the changed value, then returns Unit after drawing.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // The incoming changed value is ignored and the stored flags are passed with their lowest
      // bit set, which Compose reads as a forced call, so SegmentItem runs its body instead of
      // skipping.
      SegmentComponentsKt.SegmentItem(this.index, this.segment, this.tint, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
   }
}
