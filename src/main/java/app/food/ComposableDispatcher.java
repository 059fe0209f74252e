/*
 * Holds a callback and change flags so that one of three composables, each taking a single
 * Function0, can be called again with just a Composer. Kind 0 selects EmptyStateView, kind 1
 * EmptyStateCard, and any other kind UsageGuideScreen.
 */
package app.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.settings.ui.UsageGuideScreenKt;

public final class ComposableDispatcher implements Function2 {
    public final int kind;
    public final Function0 callback;
    public final int changedFlags;

    /**
     * Arguments come as (flags, kind, callback), not in field order. For example, (0, 1, cb) draws
     * EmptyStateCard with cb.
     */
    public ComposableDispatcher(int i, int i2, Function0 function0) {
        this.kind = i2;
        this.callback = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                // Setting bit 0 of the stored flags forces the composable to run again rather than
                // skip. The int passed to invoke is unboxed but unused, so the stored flags win.
                FoodCaptureScreenKt.EmptyStateView(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                FoodLogComponents.EmptyStateCard(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                UsageGuideScreenKt.UsageGuideScreen(this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
