/*
 * Restart lambda that calls CachedAvatar again with a stored string, float size, color and
 * modifier.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
   public final String text;
   public final float fontSize;
   public final long color;
   public final Modifier modifier;
   public final int flags;

   public StyledTextLambda(String text, float fontSize, long color, Modifier modifier, int flags) {
      this.text = text;
      this.fontSize = fontSize;
      this.color = color;
      this.modifier = modifier;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer composer, int changed) {
      // The changed argument is unused; the stored flags are passed with the lowest bit set, so
      // the call is treated as forced and does not skip.
      CachedAvatarKt.CachedAvatar(this.text, this.fontSize, this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
   }
}
