/*
 * Composable lambda that stores the profile card's three texts and three callbacks. It redraws
 * AccountSettingsScreenKt.ProfileCard with them each time it is invoked with a Composer.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableCaller implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onCancel;
    public final int changed;

    public ComposableCaller(String title,
                            String subtitle,
                            String hint,
                            Function0 onPrimary,
                            Function0 onSecondary,
                            Function0 onCancel,
                            int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onCancel = onCancel;
        // The constructor's flags parameter is stored as changed; invoke sets its lowest bit, so 0
        // becomes 1 and 3 stays 3.
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object second, Object third) {
        Composer arg;
        ((Integer) third).getClass();
        // The second invoke argument must be an Integer, or the cast above throws; its value is
        // never used.
        arg = (Composer) second;
        AccountSettingsScreenKt.ProfileCard(title, subtitle, hint, onPrimary, onSecondary, onCancel,
                arg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
