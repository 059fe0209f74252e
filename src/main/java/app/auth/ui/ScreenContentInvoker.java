/*
 * Stores the seven arguments of SlideCaptchaDialogKt.SlideCaptchaDialog plus a changed mask, so
 * the dialog can be called again with a new Composer. `invoke` casts its first argument to
 * Composer, requires the second to be an Integer and passes every field through unchanged.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentInvoker implements Function2 {
    /**
     * Both branches make the identical call, so this value has no effect on behaviour.
     */
    public final int variant;
    public final CaptchaChallenge state;
    public final boolean enabled;
    public final Function2 content;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedBits;

    /**
     * Neither `content` nor the two Function0 callbacks are checked here; they are handed to the
     * dialog as given.
     */
    public ScreenContentInvoker(CaptchaChallenge state, boolean enabled, Function2 content, Function0 onClick, Function0 onLongClick, int changedBits, int variant) {
        this.variant = variant;
        this.state = state;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer;
        int variant = this.variant;
        int i2;
        switch (variant) {
            default:
                composer = (Composer) o;
                ((Integer) o2).intValue();
                // The Integer checked on the line above is unused; the mask is the stored
                // `changedBits` with bit 0, the force flag, set. For example, 0 becomes 1 before
                // updateChangedFlags.
                i2 = this.changedBits;
                int i3 = i2 | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i3);
                // Arguments follow field order: state, enabled, content, onClick, onLongClick,
                // then the Composer and the mask.
                SlideCaptchaDialogKt.SlideCaptchaDialog(this.state, this.enabled, this.content, this.onClick, this.onLongClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 0:
                composer = (Composer) o;
                ((Integer) o2).intValue();
                i2 = this.changedBits;
                int i4 = i2 | 1;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i4);
                SlideCaptchaDialogKt.SlideCaptchaDialog(this.state, this.enabled, this.content, this.onClick, this.onLongClick, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
