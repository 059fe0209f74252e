/*
 * Holds every argument of one dashboardWidgetCard call, thirteen values in all including two flag
 * words, and makes that call again when invoked with a Composer. The captured values are final, so
 * each invoke repeats the same call with the same callbacks, modifier and state.
 */
package app.dashboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WidgetCardComposable implements Function2 {
    public final GridItem actions;
    /**
     * The change flags are split across two ints, which invoke handles differently.
     */
    public final int changedFlags;
    public final int changedFlagsExtra;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0<Unit> onClick;
    public final Function0<Unit> onDelete;
    public final Function0<Unit> onDismiss;
    public final Function0<Unit> onEdit;
    public final Function0<Unit> onLongClick;
    public final int selectedIndex;
    public final TodaySummary uiState;
    public final boolean visible;

    public WidgetCardComposable(GridItem actions, TodaySummary uiState, int selectedIndex, boolean enabled, boolean visible, Function0<Unit> onClick, Function0<Unit> onLongClick, Function0<Unit> onEdit, Function0<Unit> onDelete, Function0<Unit> onDismiss, Modifier modifier, int changedFlags, int changedFlagsExtra) {
        this.actions = actions;
        this.uiState = uiState;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the first flag word gets bit 0 set; the second only passes through
        // updateChangedFlags. Both replace whatever the caller's second argument holds.
        DashboardWidgetCardKt.dashboardWidgetCard(this.actions, this.uiState, this.selectedIndex, this.enabled, this.visible, this.onClick, this.onLongClick, this.onEdit, this.onDelete, this.onDismiss, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlagsExtra));
        return Unit.INSTANCE;
    }
}
