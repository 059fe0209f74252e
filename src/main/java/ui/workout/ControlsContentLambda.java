/*
 * Restart callback that runs ControlButtons again with the captured enabled and visible flags, the
 * elapsed duration and the start, pause, resume and stop handlers. The four handlers are held as
 * they were given and are not invoked here.
 */
package ui.workout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Lambda 块：ControlButtons 调用
 */
public final class ControlsContentLambda implements Function2<Composer, Integer, Unit> {
    public final boolean $enabled;
    /**
     * Elapsed time in milliseconds, passed to ControlButtons as a long.
     */
    public final long $durationMillis;
    public final Function0<Unit> $onPause;
    public final Function0<Unit> $onResume;
    public final Function0<Unit> $onStart;
    public final Function0<Unit> $onStop;
    public final boolean $visible;
    public final int $$changed;

    /**
     * Handlers arrive in start, pause, resume, stop order, and the flags come last; swapping two
     * of them would wire a button to the wrong action.
     */
    public ControlsContentLambda(boolean z, boolean z2, long j, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04, int i) {
        this.$enabled = z;
        this.$visible = z2;
        this.$durationMillis = j;
        this.$onStart = function0;
        this.$onPause = function02;
        this.$onResume = function03;
        this.$onStop = function04;
        this.$$changed = i;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Bit 0 is set on the flags before updateChangedFlags adjusts them, so 8 becomes 9.
        OutdoorRunScreenKt.ControlButtons(this.$enabled, this.$visible, this.$durationMillis, this.$onStart, this.$onPause, this.$onResume, this.$onStop, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
