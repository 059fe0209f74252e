/*
 * Holds a color and change flags to compose one of two widget bodies again: classId 0 calls
 * lastActivityWidgetContent and every other value calls foodLogWidgetContent. The Composer must
 * arrive as the first argument and a Number as the second, or the casts throw.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongParamComposable implements Function2 {
    public final int classId;
    public final long color;
    public final int changed;

    public LongParamComposable(long color, int changed, int classId) {
        this.classId = classId;
        this.color = color;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The stored flags get bit 0 set before updateChangedFlags, so every invoke sends
                // the same value.
                DashboardWidgetCardKt.lastActivityWidgetContent(this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer foodLogComposer = (Composer) p1;
                ((Number) p2).intValue();
                DashboardWidgetCardKt.foodLogWidgetContent(this.color, foodLogComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
