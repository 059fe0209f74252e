/*
 * Click callback that sends a route string to the navigate function. It chooses between a settings
 * page and the login route by mode and login flag.
 */
package app.settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsNavigationAction implements Function0 {
    public final int mode;
    public final boolean loggedIn;
    public final Function1 navigate;

    public SettingsNavigationAction(int i, boolean z, Function1 function1) {
        this.mode = i;
        this.loggedIn = z;
        this.navigate = function1;
    }

    @Override
    public final Unit invoke() {
        // Mode 0 targets the feedback page, and any other mode targets the account page. When the
        // user is logged out, both go to auth/login; for example, mode 1 with loggedIn false
        // navigates to auth/login.
        switch (this.mode) {
            case 0:
                if (this.loggedIn) {
                    this.navigate.invoke("settings/feedback");
                } else {
                    this.navigate.invoke("auth/login");
                }
                return Unit.INSTANCE;
            default:
                if (this.loggedIn) {
                    this.navigate.invoke("settings/account");
                } else {
                    this.navigate.invoke("auth/login");
                }
                return Unit.INSTANCE;
        }
    }
}
