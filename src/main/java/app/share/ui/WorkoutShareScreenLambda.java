/*
 * Restart lambda for two share card composables. On recompose, it calls
 * WorkoutShareCardKt.workoutShareCard or dataContentSection with the captured session, theme and
 * modifier, choosing by $fontSlots.
 */
package app.share.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ixtevel.android.model.WorkoutSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkoutShareScreenLambda implements Function2 {
    public final int $fontSlots;
    public final WorkoutSession $session;
    public final ShareCardTheme $state;
    public final Modifier $modifier;
    public final int $changed;

    /**
     * The last two constructor ints are in the opposite order from the fields: i is the changed
     * mask and i2 is $fontSlots.
     */
    public WorkoutShareScreenLambda(WorkoutSession workoutSession, ShareCardTheme shareCardTheme, Modifier modifier, int i, int i2) {
        this.$fontSlots = i2;
        this.$session = workoutSession;
        this.$state = shareCardTheme;
        this.$modifier = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // A $fontSlots of 0 restarts workoutShareCard, and any other value restarts
        // dataContentSection. Both set bit 0 of the mask before updateChangedFlags, so 4 becomes
        // 5, and both pass 0 as the default mask.
        switch (this.$fontSlots) {
            case 0:
                int i = this.$changed | 1;
                WorkoutShareCardKt.workoutShareCard(this.$session, this.$state, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i), 0);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                WorkoutShareCardKt.dataContentSection(this.$session, this.$state, this.$modifier, composer, iUpdateChangedFlags, 0);
                return Unit.INSTANCE;
        }
    }
}
