/*
 * Stores the arguments of one card call so the card can be composed again from a Composer. classId
 * 0 calls knowledgeWidgetContent with icon as an ImageVector, and any other classId calls DataCard
 * with icon as a String.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.workout.GenericWorkoutScreenKt;

public final class ImageOrStringComposable implements Function2 {
    public final long color;
    public final int changed;
    public final String contentDescription;
    /**
     * Typed as Object because its real type depends on classId; a mismatch fails with
     * ClassCastException at invoke.
     */
    public final Object icon;
    public final int classId;
    public final String title;

    public ImageOrStringComposable(String title, String contentDescription, Object icon, long color, int changed, int classId) {
        this.classId = classId;
        this.title = title;
        this.contentDescription = contentDescription;
        this.icon = icon;
        this.color = color;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                // The flags come from the stored field with bit 0 set, passed through
                // updateChangedFlags, not from the second argument.
                DashboardWidgetCardKt.knowledgeWidgetContent(this.title, this.contentDescription, (ImageVector) this.icon, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer dataCardComposer = (Composer) p1;
                ((Number) p2).intValue();
                GenericWorkoutScreenKt.DataCard(this.title, this.contentDescription, (String) this.icon, this.color, dataCardComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
