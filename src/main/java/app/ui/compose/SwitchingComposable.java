/*
 * Restart lambda shared by two composables, a segment list and an activity config item. Each
 * constructor fixes kind along with the matching types for target and content. Those fields are
 * typed broadly so one class can hold either set, and invoke casts them back according to kind.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.settings.ui.ActivityConfigUi;
import app.settings.ui.ActivityManagementScreenKt;

public final class SwitchingComposable implements Function2 {
   // 0: segment list, otherwise: activity config item
   public final int kind;
   /**
    * A List when kind is 0 and an ActivityConfigUi when kind is 1.
    */
   public final Object target;
   public final long tint;
   public final boolean enabled;
   /**
    * A Function2 for the segment list and a Function0 for the config item, which is why the field
    * is typed as the common Function.
    */
   public final Function content;
   public final Modifier modifier;
   public final int flags;

   public SwitchingComposable(List segments, long tint, boolean enabled, Function2 content, Modifier modifier, int flags) {
      this.kind = 0;
      this.target = segments;
      this.tint = tint;
      this.enabled = enabled;
      this.content = content;
      this.modifier = modifier;
      this.flags = flags;
   }

   /**
    * The argument order differs from the list constructor: here the callback comes before tint.
    */
   public SwitchingComposable(ActivityConfigUi config, Function0 content, long tint, boolean enabled, Modifier modifier, int flags) {
      this.kind = 1;
      this.target = config;
      this.content = content;
      this.tint = tint;
      this.enabled = enabled;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      switch (this.kind) {
         case 0:
            // The casts hold because each constructor sets kind together with matching target and
            // content types; flags are resent with the lowest bit set, as in the other restart
            // lambdas.
            SegmentComponentsKt.SegmentListView((List)this.target, this.tint, this.enabled, (Function2)this.content, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            result = Unit.INSTANCE;
            break;
         default:
            // Any kind other than 0 takes this branch, which matches the 1 set by the second
            // constructor.
            ActivityManagementScreenKt.ActivityConfigItem((ActivityConfigUi)this.target, (Function0)this.content, this.tint, this.enabled, this.modifier, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
            result = Unit.INSTANCE;
      }

      return result;
   }
}
