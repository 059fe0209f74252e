/*
 * Content block that draws the filled share icon through tintedIcon, with a Chinese label as its
 * content description and a fixed color. ComposableSingletonsDetail wraps its INSTANCE as
 * detailLambda8 and also exposes it as lambda8, under the key it traces with.
 */
package app.history;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ShareKt;
import androidx.compose.material3.IconKt;
import app.settings.ui.ActivityManagementContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareIconLambda implements Function2 {
    public static final ShareIconLambda INSTANCE = new ShareIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // When the low two changed bits equal 2 and the composer is skipping, the group is skipped
        // as a whole. Any other flag value draws the icon again.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            // The trace key -1635534958 equals the key of the detailLambda8 wrapper built from
            // this INSTANCE.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1635534958, iIntValue, -1, "com.ixtevel.android.ui.history.ComposableSingletons$WorkoutDetailScreenKt.lambda-8.<anonymous> (WorkoutDetailScreen.kt:100)");
            }
            ActivityManagementContentKt.tintedIcon(ShareKt.getShare(Icons.Filled.INSTANCE), "分享", ColorKt.Color(4284907242L), true, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
