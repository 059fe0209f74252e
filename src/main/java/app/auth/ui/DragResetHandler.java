/*
 * Resets a drag at its start. It empties `samples`, stores the current wall-clock time in
 * `startTime` and seeds the list with a CaptchaPoint at offset 0, time 0. The first point
 * therefore matches the base that DragGestureHandler subtracts when timing later points. Both
 * variants behave identically.
 */
package app.auth.ui;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragResetHandler implements Function1 {
    public final int variant;
    public final List samples;
    public final MutableLongState startTime;

    public DragResetHandler(List samples, MutableLongState startTime, int variant) {
        this.variant = variant;
        this.samples = samples;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object o) {
        int variant = this.variant;
        // The Offset argument is only cast and never read; passing anything other than an Offset
        // throws ClassCastException.
        Offset offset = (Offset) o;
        switch (variant) {
            default:
                // Clearing first means points from an earlier drag, timed against an older start,
                // never mix with the new ones.
                this.samples.clear();
                long currentTimeMillis = System.currentTimeMillis();
                this.startTime.setLongValue(currentTimeMillis);
                List list = this.samples;
                CaptchaPoint captchaPoint = new CaptchaPoint(0.0f, 0L);
                list.add(captchaPoint);
                return Unit.INSTANCE;
            case 0:
                this.samples.clear();
                long currentTimeMillis2 = System.currentTimeMillis();
                this.startTime.setLongValue(currentTimeMillis2);
                List list2 = this.samples;
                CaptchaPoint captchaPoint2 = new CaptchaPoint(0.0f, 0L);
                list2.add(captchaPoint2);
                return Unit.INSTANCE;
        }
    }
}
