/*
 * Click callback that passes a stored index and segment to a two-argument action.
 */
package app.ui.compose;

import com.ixtevel.android.model.WorkoutPhaseSegment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SegmentClickAction implements Function0 {
   public final int kind;
   public final Function2 action;
   public final int index;
   public final WorkoutPhaseSegment segment;

   /**
    * kind comes last in the argument list, but it has no effect: both switch branches make the
    * same call.
    */
   public SegmentClickAction(Function2 action, int index, WorkoutPhaseSegment segment, int kind) {
      this.kind = kind;
      this.action = action;
      this.index = index;
      this.segment = segment;
   }

   @Override
   public final Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            // index is boxed to Integer for Function2; the action's own result is discarded and
            // Unit returned in its place.
            this.action.invoke(this.index, this.segment);
            result = Unit.INSTANCE;
            break;
         default:
            this.action.invoke(this.index, this.segment);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
