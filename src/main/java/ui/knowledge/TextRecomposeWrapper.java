/*
 * Restart callback for a text row built from title, subtitle, an enabled flag and a click handler.
 * Kind 0 re-runs MuscleKnowledgeScreens.sidebarItem; any other kind re-runs
 * AccountSettingsScreenKt.BindingRow. Both receive the same four stored values and the Composer
 * from the first argument.
 */
package ui.knowledge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings.ui.AccountSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextRecomposeWrapper implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function0 onClick;
    public final String subtitle;
    public final String title;
    public final int flags;

    public TextRecomposeWrapper(String title, String subtitle, boolean enabled, Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int n = this.kind;
        switch (n) {
            default: {
                final Composer composer = (Composer)p1;
                ((Integer)p2).intValue();
                // The saved flags with the low bit set go through updateChangedFlags to form the
                // changed mask for the re-run. Both branches compute it this way, so a change to
                // one should be mirrored in the other.
                n = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                AccountSettingsScreenKt.BindingRow(title, subtitle, enabled, onClick, composer, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        final Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        n = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MuscleKnowledgeScreens.sidebarItem(title, subtitle, enabled, onClick, composer, n);
        return Unit.INSTANCE;
    }
}
