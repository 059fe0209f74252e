/*
 * Composable lambda that stores every argument for the second step of the change-phone sheet. Each
 * time Compose calls it with a Composer and an Integer, it redraws that step with the stored
 * values. The Integer's value is ignored. Both stored change-flag words pass through
 * updateChangedFlags before the call.
 */
package app.settings.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColumnContentComposable implements Function2 {
    public final ColumnScope scope;
    public final String title;
    public final String subtitle;
    public final int style;
    public final boolean enabled;
    public final boolean checked;
    public final String value;
    public final boolean readOnly;
    public final Function1 onValueChange;
    public final Function1 onFocus;
    public final Function0 onConfirm;
    public final Function0 onClear;
    /**
     * Change flags for the first group of parameters; invoke sets their lowest bit before passing
     * them, so 6 becomes 7 and 7 stays 7.
     */
    public final int changed;
    /**
     * Change flags for the remaining parameters; these pass through updateChangedFlags without the
     * lowest bit being set.
     */
    public final int changedSecond;

    public ColumnContentComposable(ColumnScope scope,
                                   String title,
                                   String subtitle,
                                   int style,
                                   boolean enabled,
                                   boolean checked,
                                   String value,
                                   boolean readOnly,
                                   Function1 onValueChange,
                                   Function1 onFocus,
                                   Function0 onConfirm,
                                   Function0 onClear,
                                   int changed,
                                   int changedSecond) {
        this.scope = scope;
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.enabled = enabled;
        this.checked = checked;
        this.value = value;
        this.readOnly = readOnly;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.onConfirm = onConfirm;
        this.onClear = onClear;
        this.changed = changed;
        this.changedSecond = changedSecond;
    }

    @Override
    public final Object invoke(Object second, Object third) {
        Composer arg;
        ((Integer) third).getClass();
        arg = (Composer) second;
        // Arguments follow constructor order, with the Composer placed after the callbacks.
        // Reordering them would bind stored values to the wrong parameters of Step2Content.
        ChangePhoneSheetKt.Step2Content(scope, title, subtitle, style, enabled, checked, value, readOnly,
                onValueChange, onFocus, onConfirm, onClear, arg,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                RecomposeScopeImplKt.updateChangedFlags(changedSecond));
        return Unit.INSTANCE;
    }
}
