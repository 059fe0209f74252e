/*
 * Calls one of five composables that take a String and a callback, chosen by kind, using the
 * values held in the fields. Kinds 0 and 1 call food capture views with a Function0; kinds 2 and 3
 * and any other kind call knowledge views with a Function1.
 */
package app.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.knowledge.ExerciseDetailScreenKt;
import ui.knowledge.MuscleDetailScreenKt;

public final class TextActionDispatcher implements Function2 {
    public final int kind;
    public final String text;
    /**
     * Typed as kotlin.Function so one field can hold either arity. Each branch casts it, so a
     * callback of the wrong arity for its kind throws ClassCastException.
     */
    public final kotlin.Function callback;
    public final int changedFlags;

    /**
     * Arguments are (text, callback, flags, kind); kind comes last even though it is declared
     * first.
     */
    public TextActionDispatcher(String str, kotlin.Function function0, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.callback = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                // Bit 0 forces recomposition, and the int passed to invoke is ignored in favour of
                // the stored flags.
                FoodCaptureScreenKt.ErrorStateView(this.text, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                FoodCaptureScreenKt.LowConfidenceStateView(this.text, (Function0) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                ExerciseDetailScreenKt.exerciseReferenceCard(this.text, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                ExerciseDetailScreenKt.muscleChip(this.text, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                MuscleDetailScreenKt.exerciseBlockView(this.text, (Function1) this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
