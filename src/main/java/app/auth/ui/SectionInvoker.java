/*
 * Stores a challenge state, a content composable and a changed mask, so
 * SlideCaptchaDialogKt.SliderPuzzle can be called again with a new Composer. `invoke` casts its
 * first argument to Composer and requires the second to be an Integer. It then calls SliderPuzzle
 * with the stored fields and a mask derived from `changedBits`.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionInvoker implements Function2 {
    /**
     * Both branches make the same SliderPuzzle call, so the value has no effect on behaviour.
     */
    public final int variant;
    public final CaptchaChallenge state;
    public final Function2 content;
    public final int changedBits;

    public SectionInvoker(CaptchaChallenge state, Function2 content, int changedBits, int variant) {
        this.variant = variant;
        this.state = state;
        this.content = content;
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
                i2 = this.changedBits;
                // Sets bit 0, the force flag, on the stored mask. For example, 4 becomes 5, which
                // updateChangedFlags then adjusts.
                int i3 = i2 | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i3);
                // The Integer read above is discarded; only the stored state, content, Composer
                // and rebuilt mask reach SliderPuzzle.
                SlideCaptchaDialogKt.SliderPuzzle(this.state, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 0:
                composer = (Composer) o;
                ((Integer) o2).intValue();
                i2 = this.changedBits;
                int i4 = i2 | 1;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i4);
                SlideCaptchaDialogKt.SliderPuzzle(this.state, this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
