/*
 * Re-runs the indoor run control buttons when Compose restarts their scope. The constructor
 * captures the running and paused flags, the four click callbacks and the changed mask, and invoke
 * passes them back unchanged along with the composer it receives.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionCardContent implements Function2 {
    public final boolean isPaused;
    public final boolean isRunning;
    /**
     * Changed mask from the first call. invoke ORs in 1 and normalises the result through
     * updateChangedFlags, so the restarted call recomposes rather than skips.
     */
    public final int $$changed;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function0 onResume;
    public final Function0 onPause;

    public ActionCardContent(boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.isRunning = z;
        this.isPaused = z2;
        this.onStart = function0;
        this.onStop = function02;
        this.onResume = function03;
        this.onPause = function04;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer ElevatedCard = (Composer) obj;
        ((Integer) obj2).intValue();
        IndoorRunScreenKt.IndoorControlButtons(this.isRunning, this.isPaused, this.onStart, this.onStop, this.onResume, this.onPause, ElevatedCard, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
