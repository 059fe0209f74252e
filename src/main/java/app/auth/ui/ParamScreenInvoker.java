/*
 * Holds every argument of LoginScreenKt.FormSection plus a changed mask, so FormSection can be
 * called again with a new Composer. `invoke` passes the fields through in constructor order,
 * followed by the Composer and the rebuilt mask.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamScreenInvoker implements Function2 {
    public final String title;
    public final Function1 onTitleChange;
    public final String subtitle;
    public final Function1 onSubtitleChange;
    public final int style;
    public final boolean selected;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedBits;

    public ParamScreenInvoker(String title, Function1 onTitleChange, String subtitle, Function1 onSubtitleChange, int style, boolean selected, boolean enabled, Function0 onClick, int changedBits) {
        this.title = title;
        this.onTitleChange = onTitleChange;
        this.subtitle = subtitle;
        this.onSubtitleChange = onSubtitleChange;
        this.style = style;
        this.selected = selected;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Integer) o2).getClass();
        // The Integer argument on the line above is only type-checked (null or a non-Integer
        // throws) and its value is unused. The mask comes from the stored `changedBits` instead.
        int i2 = this.changedBits;
        // Sets bit 0, the force flag, so a stored 8 becomes 9 before updateChangedFlags adjusts
        // it.
        int i3 = i2 | 1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i3);
        // The Composer is the first argument of `invoke`; a wrong type throws ClassCastException
        // at this call.
        LoginScreenKt.FormSection(this.title, this.onTitleChange, this.subtitle, this.onSubtitleChange, this.style, this.selected, this.enabled, this.onClick, (Composer) o, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
