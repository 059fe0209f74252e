/*
 * Lets one restart lambda serve six single-argument composables. It keeps an item and the change
 * flags it was built with; invoke casts the item to the type the chosen composable takes and calls
 * it with the composer it is given. Kind 0 draws the today summary card, 1 a running stats
 * section, 2 a muscle category header, 3 a theme preview, 4 a share card footer, and any other
 * kind an exercise picker category header.
 */
package app.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtevel.android.model.BodyPart;
import com.ixtevel.android.model.MuscleCategory;
import com.ixtevel.android.model.RunningExtra;

import app.history.WorkoutDetailScreenKt;
import app.settings.ui.ThemePickerScreenKt;
import app.share.ui.ShareCardTheme;
import app.share.ui.WorkoutShareCardKt;
import app.settings.theme.ThemeOption;
import ui.knowledge.MuscleKnowledgeScreens;
import ui.workout.ExercisePickerBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {
    /**
     * Must match the item's runtime type. For example, kind 3 with an item that is not a
     * ThemeOption fails with ClassCastException.
     */
    public final int kind;
    public final Object item;
    /**
     * Flags recorded when the lambda was made. Each call passes them on with bit 0 set, through
     * updateChangedFlags.
     */
    public final int changed;

    public ItemLambda(Object item, int changed, int kind) {
        this.kind = kind;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object item = this.item;
        Composer composer;
        switch (this.kind) {
            case 0:
                NutritionTotals nutritionTotals = (NutritionTotals) item;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Every branch follows the same pattern: changed | 1 (for example 6 becomes 7),
                // then updateChangedFlags. The flags argument of invoke is unboxed but never used;
                // only the composer is taken from the arguments.
                FoodLogComponents.TodaySummaryCard(nutritionTotals, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                RunningExtra runningExtra = (RunningExtra) item;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WorkoutDetailScreenKt.runningStatsSection(runningExtra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                MuscleCategory muscleCategory = (MuscleCategory) item;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MuscleKnowledgeScreens.categoryHeader(muscleCategory, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                ThemeOption themeOption = (ThemeOption) item;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ThemePickerScreenKt.PreviewSection(themeOption, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ShareCardTheme shareCardTheme = (ShareCardTheme) item;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WorkoutShareCardKt.footerSection(shareCardTheme, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                BodyPart bodyPart = (BodyPart) item;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ExercisePickerBottomSheetKt.categoryHeader(bodyPart, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
