/*
 * Submit action that builds one SetLogEntry from the captured exercise, workout id and entered
 * values, hands it to onLogged, and then updates two Compose state flags. Weight, reps and
 * duration are recorded only when the exercise asks for them and the value is positive.
 */
package ui.workout;

import androidx.compose.runtime.MutableState;

import com.ixtevel.android.model.ExerciseDefinition;
import com.ixtevel.android.model.SetLogEntry;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lambda 块：提交一组训练记录，并更新已提交 / 重置状态
 */
public final class SetLogSubmitAction implements Function0<Unit> {
    public final ExerciseDefinition $exercise;
    public final Function1<? super SetLogEntry, Unit> $onLogged;
    /**
     * Set to true on every submit after the first; this action never sets it back to false.
     */
    public final MutableState<Boolean> $reset$delegate;
    /**
     * Becomes true after the first submit and stays true here.
     */
    public final MutableState<Boolean> $submitted$delegate;
    public final int $durationValue;
    public final int $repsValue;
    public final double $weightValue;
    public final String $workoutId;

    public SetLogSubmitAction(ExerciseDefinition exerciseDefinition, String str, double d, int i, int i2, Function1<? super SetLogEntry, Unit> function1, MutableState<Boolean> mutableState, MutableState<Boolean> mutableState2) {
        this.$exercise = exerciseDefinition;
        this.$workoutId = str;
        this.$weightValue = d;
        this.$repsValue = i;
        this.$durationValue = i2;
        this.$onLogged = function1;
        this.$submitted$delegate = mutableState;
        this.$reset$delegate = mutableState2;
    }

    @Override
    public final Unit invoke() {
        ExerciseDefinition it = this.$exercise;
        // With no exercise, nothing is logged and neither flag changes.
        if (it != null) {
            String workoutId = this.$workoutId;
            double d = this.$weightValue;
            int i = this.$repsValue;
            int i2 = this.$durationValue;
            Function1 onLogged = this.$onLogged;
            MutableState $submitted$delegate = this.$submitted$delegate;
            MutableState $reset$delegate = this.$reset$delegate;
            // Each measurement becomes null unless its needs flag is true and the value is
            // positive. For example, needsWeight with 0.0 gives a null weight, and needsReps with
            // 10 gives 10. The timestamp comes from the current clock, and a random UUID string is
            // the last argument.
            onLogged.invoke(new SetLogEntry(workoutId, it.getName(), it.getNeedsWeight() && d > 0.0d ? Double.valueOf(d) : null, it.getNeedsReps() && i > 0 ? Integer.valueOf(i) : null, it.getNeedsTime() && i2 > 0 ? Integer.valueOf(i2) : null, System.currentTimeMillis(), UUID.randomUUID().toString()));
            // Checked before submitted is set, so the first submit sets only submitted and any
            // later one also sets reset.
            if (((Boolean) $submitted$delegate.getValue()).booleanValue()) {
                $reset$delegate.setValue(true);
            }
            $submitted$delegate.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
