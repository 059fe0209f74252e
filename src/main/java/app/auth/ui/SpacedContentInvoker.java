/*
 * Stores the arguments of LoginScreenKt.AgreementCheckbox plus a changed mask, so the checkbox can
 * be called again with a new Composer. `invoke` passes the fields in constructor order, followed
 * by the Composer and the mask.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SpacedContentInvoker implements Function2 {
    public final boolean visible;
    public final Function0 onClick;
    public final Function2 content;
    public final float spacing;
    public final int changedBits;

    public SpacedContentInvoker(boolean visible, Function0 onClick, Function2 content, float spacing, int changedBits) {
        this.visible = visible;
        this.onClick = onClick;
        this.content = content;
        this.spacing = spacing;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Integer) o2).getClass();
        // The Integer type-checked above is unused; the mask comes from the stored `changedBits`.
        int i2 = this.changedBits;
        // Sets bit 0, the force flag; for example, 6 becomes 7 before updateChangedFlags.
        int i3 = i2 | 1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i3);
        LoginScreenKt.AgreementCheckbox(this.visible, this.onClick, this.content, this.spacing, (Composer) o, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
