/*
 * Composes again one of two widget bodies that take an icon id and a tint. classId 0 calls
 * activeTimeWidgetContent and any other value calls heartRateWidgetContent, both with the stored
 * arguments and the Composer passed as the first argument.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntLongComposable implements Function2 {
    public final int classId;
    public final int changed;
    public final int icon;
    public final long tint;

    public IntLongComposable(int icon, int changed, int classId, long tint) {
        this.classId = classId;
        this.icon = icon;
        this.tint = tint;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // Sends the captured flags with bit 0 forced on, after updateChangedFlags, in
                // place of any flags from the caller.
                DashboardWidgetCardKt.activeTimeWidgetContent(this.icon, this.tint, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer heartRateComposer = (Composer) p1;
                ((Number) p2).intValue();
                DashboardWidgetCardKt.heartRateWidgetContent(this.icon, this.tint, heartRateComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
