/*
 * Captures the arguments for one of three composables and replays them with a Composer. classId 0
 * lays out a widget body via widgetContentLayout, 1 draws an ActivityConfigItemWithReorder row,
 * and any other value draws a SettingsItemRow. The four Object fields change meaning by branch, so
 * the constructor used and the classId must agree with how invoke casts them.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.settings.ui.ActivityConfigUi;
import app.settings.ui.ActivityManagementScreenKt;
import app.settings.ui.SettingsScreenKt;

public final class MultiCaseComposable implements Function2 {
    public final Object action;
    public final int changed;
    public final int classId;
    public final Object icon;
    public final Object subtitle;
    public final long tint;
    public final Object title;

    /**
     * With classId 0 the action must be a String, and with any value other than 0 and 1 it must be
     * a Function0. Passing 1 here makes invoke cast the ImageVector icon to ActivityConfigUi and
     * fail.
     */
    public MultiCaseComposable(ImageVector icon, long tint, String title, String subtitle, Object action, int changed, int classId) {
        this.classId = classId;
        this.icon = icon;
        this.tint = tint;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.changed = changed;
    }

    /**
     * Always sets classId to 1 and stores the three callbacks in title, subtitle and action in up,
     * down, toggle order; case 1 reads them back in that same order.
     */
    public MultiCaseComposable(ActivityConfigUi activityConfigUi, Function0 onMoveUp, Function0 onMoveDown, Function0 onToggle, long tint, int changed) {
        this.classId = 1;
        this.icon = activityConfigUi;
        this.title = onMoveUp;
        this.subtitle = onMoveDown;
        this.action = onToggle;
        this.tint = tint;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                DashboardWidgetCardKt.widgetContentLayout((ImageVector) this.icon, this.tint, (String) this.title, (String) this.subtitle, (String) this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer reorderComposer = (Composer) p1;
                ((Number) p2).intValue();
                ActivityManagementScreenKt.ActivityConfigItemWithReorder((ActivityConfigUi) this.icon, (Function0) this.title, (Function0) this.subtitle, (Function0) this.action, this.tint, reorderComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer settingsComposer = (Composer) p1;
                ((Number) p2).intValue();
                SettingsScreenKt.SettingsItemRow((ImageVector) this.icon, this.tint, (String) this.title, (String) this.subtitle, (Function0) this.action, settingsComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
