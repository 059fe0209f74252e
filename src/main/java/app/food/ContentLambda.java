/*
 * Stores one value, a color and the change flags it was built with, so that a value row can be
 * composed again later with the same arguments. invoke switches on kind and casts the value to the
 * type the chosen composable takes. Kind 0 draws a nutrition row from a String, kind 1 draws
 * calories widget content from a Double, and any other kind draws steps widget content from an
 * Integer. The composer handed to invoke is used for that one call only.
 */
package app.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.DashboardWidgetCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts a value row composable; kind selects which one.
public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object value;
    public final long color;
    public final int changed;

    public ContentLambda(Object value, long color, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object value = this.value;
        long color = this.color;
        int updateChangedFlags;
        Composer composer;
        switch (this.kind) {
            case 0:
                String text = (String) value;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The stored flags get bit 0 set (for example 4 becomes 5) and go through
                // updateChangedFlags before the call. The flags argument of invoke is unboxed but
                // not used.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FoodCaptureScreenKt.NutritionRow(text, color, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Double calories = (Double) value;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DashboardWidgetCardKt.caloriesWidgetContent(calories, color, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Integer steps = (Integer) value;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DashboardWidgetCardKt.stepsWidgetContent(steps, color, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
