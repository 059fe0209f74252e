/*
 * Draws the profile card's avatar from a URL through CachedAvatar, as a composable body that
 * Compose can skip when nothing changed.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

import app.ui.compose.CachedAvatarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileAvatarContent implements Function2 {
    public final String avatarUrl;

    public ProfileAvatarContent(String str) {
        this.avatarUrl = str;
    }

    public final Unit invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(860050715, i, -1, "com.ixtevel.android.ui.settings.ProfileCard.<anonymous>.<anonymous> (AccountSettingsScreen.kt:199)");
            }
            // The size of 32 and the packed background color are fixed, and the plain Modifier
            // adds nothing. Only the URL differs between instances.
            CachedAvatarKt.CachedAvatar(this.avatarUrl, 32f, ColorKt.Color(4287137928L), Modifier.Companion, composer, 3504);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
