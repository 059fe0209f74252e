/*
 * Stores a checked flag, its change callback and a changed mask, so LoginScreenKt.TabSwitcher can
 * be called again with a new Composer. `invoke` sets bit 0 of the mask and passes it through
 * updateChangedFlags.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContentInvoker implements Function2 {
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final int changedBits;

    /**
     * The mask comes first in this constructor's parameter order, unlike the other holders, where
     * it comes near the end.
     */
    public ToggleContentInvoker(int changedBits, boolean checked, Function1 onCheckedChange) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Integer) o2).getClass();
        int i2 = this.changedBits;
        int i3 = i2 | 1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i3);
        // A first argument that is not a Composer throws ClassCastException here.
        LoginScreenKt.TabSwitcher(this.checked, this.onCheckedChange, (Composer) o, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
