/*
 * Restarts the set logging card when Compose recomposes its scope. The constructor captures every
 * argument of the first call, including the three bit masks, and invoke replays them in the same
 * order with the composer it is given.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetLoggingCardContent implements Function2 {
    /**
     * The set's number and its reps, label, weight and duration are kept as they were at the first
     * call. Label, weight, reps and duration each have a matching change callback.
     */
    public final int setIndex;
    public final int reps;
    public final String label;
    public final Function1 onLabelChange;
    public final double weight;
    public final Function1 onWeightChange;
    public final int durationSeconds;
    public final Function1 onRepsChange;
    public final Function1 onDurationChange;
    public final Function1 onComplete;
    public final boolean isEnabled;
    public final boolean isCompleted;
    public final Modifier modifier;
    /**
     * Only this first changed mask gets its lowest bit set on restart. The second one is
     * normalised by updateChangedFlags without that bit.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * The default mask is passed through untouched. It marks which parameters fall back to their
     * declared defaults.
     */
    public final int $$default;

    public SetLoggingCardContent(int i, int i2, String str, Function1 function1, double d, Function1 function12, int i3, Function1 function13, Function1 function14, Function1 function15, boolean z, boolean z2, Modifier modifier, int i4, int i5, int i6) {
        this.setIndex = i;
        this.reps = i2;
        this.label = str;
        this.onLabelChange = function1;
        this.weight = d;
        this.onWeightChange = function12;
        this.durationSeconds = i3;
        this.onRepsChange = function13;
        this.onDurationChange = function14;
        this.onComplete = function15;
        this.isEnabled = z;
        this.isCompleted = z2;
        this.modifier = modifier;
        this.$$changed = i4;
        this.$$changed1 = i5;
        this.$$default = i6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer OutlinedCard = (Composer) obj;
        ((Integer) obj2).getClass();
        SetLoggingCardKt.SetLoggingCard(this.setIndex, this.reps, this.label, this.onLabelChange, this.weight, this.onWeightChange, this.durationSeconds, this.onRepsChange, this.onDurationChange, this.onComplete, this.isEnabled, this.isCompleted, this.modifier, OutlinedCard, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
