/*
 * Restart lambda that calls WorkoutSharePreviewUi.socialShareButton again with the arguments
 * captured at construction, so Compose can recompose that button by itself.
 */
package app.share.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final String $label;
    public final Integer $iconRes;
    public final String $contentDescription;
    public final Function0 $onClick;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public ActionButtonLambda(String str, Integer num, String str2, Function0 function0, boolean z, int i, int i2) {
        this.$label = str;
        this.$iconRes = num;
        this.$contentDescription = str2;
        this.$onClick = function0;
        this.$enabled = z;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 of the captured changed mask before updateChangedFlags adjusts it makes
        // the restarted call run instead of skipping, so a stored 6 becomes 7. $$default is passed
        // through unchanged, so defaulted parameters stay defaulted.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        WorkoutSharePreviewUi.socialShareButton(this.$label, this.$iconRes, this.$contentDescription, this.$onClick, this.$enabled, composer, iUpdateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
