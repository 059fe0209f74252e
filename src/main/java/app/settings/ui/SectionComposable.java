/*
 * Composable lambda that stores the code input field's label, callbacks, value and flags. It
 * redraws ChangePhoneSheetKt.CodeInputField with them each time it is invoked.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionComposable implements Function2 {
    public final String title;
    public final Function1 onSelect;
    public final int value;
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onClick;
    public final int changed;

    public SectionComposable(String title,
                             Function1 onSelect,
                             int value,
                             boolean enabled,
                             boolean checked,
                             Function0 onClick,
                             int changed) {
        this.title = title;
        this.onSelect = onSelect;
        this.value = value;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        // Invoke passes this value with its lowest bit set, so 2 becomes 3 and 3 stays 3.
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object second, Object third) {
        Composer arg;
        ((Integer) third).getClass();
        // The first invoke argument is the Composer; the second must be an Integer, but its value
        // is not used.
        arg = (Composer) second;
        ChangePhoneSheetKt.CodeInputField(title, onSelect, value, enabled, checked, onClick,
                arg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
