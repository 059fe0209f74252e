/*
 * Composable body with no parameters that passes the search icon to ComposeCalls.icon in gray,
 * with no content description and no modifier. WorkoutComposableSingletons wraps it as searchIcon.
 */
package ui.workout;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda 块：搜索图标组件
 */
public final class SearchIconLambda implements Function2<Composer, Integer, Unit> {
    /**
     * It holds no state, so one instance serves every composition.
     */
    public static final SearchIconLambda INSTANCE = new SearchIconLambda();

    public SearchIconLambda() {
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        int intValue = num.intValue();
        // With low flag bits 2 and the composer skipping, the group is skipped; any other
        // combination draws the icon.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // Its trace key equals the key searchIcon uses when wrapping this body.
                ComposerKt.traceEventStart(1893387024, intValue, -1, "com.ixtevel.android.ui.workout.ComposableSingletons$ExercisePickerBottomSheetKt.lambda-5.<anonymous> (ExercisePickerBottomSheet.kt:238)");
            }
            // The description and modifier are both null, so the icon has no accessibility text
            // and no size set here.
            ComposeCalls.icon(SearchKt.getSearch(Icons.INSTANCE.getDefault()), null, null, ComposeCalls.gray(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
