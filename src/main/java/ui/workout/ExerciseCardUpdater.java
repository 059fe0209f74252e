/*
 * Restarts the input controls section of the set logging card. The constructor stores every
 * argument of one call, and each time the composer re-invokes this scope, invoke calls
 * SetLoggingCardKt.InputControlsSection again with the same exercise, set number, weight, reps and
 * both change callbacks.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtevel.android.model.ExerciseDefinition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExerciseCardUpdater implements Function2 {
    public final ExerciseDefinition $exercise;
    public final int $setNumber;
    public final double $weight;
    public final Function1 $onWeightChange;
    public final int $reps;
    public final Function1 $onRepsChange;
    /**
     * The changed flags of the original call, reused on every restart.
     */
    public final int $$changed;

    public ExerciseCardUpdater(ExerciseDefinition $exercise, int $setNumber, double $weight, Function1 $onWeightChange, int $reps, Function1 $onRepsChange, int $$changed) {
        this.$exercise = $exercise;
        this.$setNumber = $setNumber;
        this.$weight = $weight;
        this.$onWeightChange = $onWeightChange;
        this.$reps = $reps;
        this.$onRepsChange = $onRepsChange;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Unlike the lambdas that unbox through Number, this one casts the flags argument to
        // Integer, so it must be a boxed int.
        invoke((Composer) o, ((Integer) o1).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer $composer, int $changed) {
        // The lowest bit is set on the stored flags before updateChangedFlags adjusts them, and
        // the $changed passed in by the composer is not used.
        SetLoggingCardKt.InputControlsSection(this.$exercise, this.$setNumber, this.$weight, this.$onWeightChange, this.$reps, this.$onRepsChange, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }
}
