/*
 * Lets two composables be called again with their saved arguments. Kind 0 redraws a nutrient chip
 * from a label, a text and a color. Kind 1 redraws an activity card from a workout activity and a
 * click action. Each constructor fixes the kind and lays its arguments into the shared subject and
 * extra fields. invoke casts them back and uses the composer it is given.
 */
package app.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtevel.android.model.WorkoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.compose.ActivityCardKt;

public final class TextFieldLambda implements Function2 {
    public final int kind;
    public final Object subject;
    public final Object extra;
    public final long color;
    public final int changed;

    /**
     * Kind 0: the label goes into subject and the text into extra. Note that changed is the first
     * parameter here, not the last.
     */
    public TextFieldLambda(int changed, long color, String subject, String extra) {
        this.kind = 0;
        this.subject = subject;
        this.extra = extra;
        this.color = color;
        this.changed = changed;
    }

    /**
     * Kind 1: the workout activity goes into subject and the click action into extra.
     */
    public TextFieldLambda(WorkoutActivity workoutActivity, long color, Function0 onClick, int changed) {
        this.kind = 1;
        this.subject = (Object) workoutActivity;
        this.color = color;
        this.extra = (Object) onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object subject = this.subject;
        long color = this.color;
        Object extra = this.extra;
        int updateChangedFlags;
        Composer composer;
        switch (this.kind) {
            case 0:
                String label = (String) subject;
                String text = (String) extra;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The stored flags get bit 0 set (for example 0 becomes 1) before
                // updateChangedFlags. The flags argument of invoke is unboxed and dropped.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FoodCaptureScreenKt.NutrientChip(label, text, color, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so both casts need the types the kind-1
            // constructor stores.
            default:
                WorkoutActivity workoutActivity = (WorkoutActivity) subject;
                Function0 onClick = (Function0) extra;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ActivityCardKt.ActivityCard(workoutActivity, onClick, null, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
