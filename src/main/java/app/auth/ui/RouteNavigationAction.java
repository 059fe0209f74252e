/*
 * Turns a fixed `routeIndex` into one call of `onNavigate` when invoked with no arguments. The
 * value passed is a Boolean for indexes 0 and 1, null for 2, and a route string for the rest. Two
 * of those strings embed a percent-encoded page address as a query parameter. Any exception from
 * the branch is rethrown unchanged, without wrapping.
 */
package app.auth.ui;

import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RouteNavigationAction implements Function0 {
    /**
     * 0 sends true and 1 sends false, 2 sends null, and 3 to 8 send route strings. 9 and every
     * other value, negatives included, send the rest_reminder route.
     */
    public final int routeIndex;
    /**
     * Receives values of mixed types, so it must accept Boolean, null and String alike.
     */
    public final Function1 onNavigate;

    public RouteNavigationAction(Function1 onNavigate, int routeIndex) {
        this.routeIndex = routeIndex;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke() {
        try {
            switch (routeIndex) {
                case 0:
                    onNavigate.invoke(true);
                    return Unit.INSTANCE;
                case 1:
                    onNavigate.invoke(false);
                    return Unit.INSTANCE;
                case 2:
                    onNavigate.invoke(null);
                    return Unit.INSTANCE;
                case 3:
                    // Only the url value is percent-encoded; the title is appended as written.
                    // With UTF-8, which every Java platform supports, encode does not throw in
                    // practice.
                    String string1 = "settings/webview?url=" + URLEncoder.encode("https://www.app-vendor.example/terms.html", "UTF-8") + "&title=用户协议";
                    onNavigate.invoke(string1);
                    return Unit.INSTANCE;
                case 4:
                    String string2 = "settings/webview?url=" + URLEncoder.encode("https://www.app-vendor.example/privacy.html", "UTF-8") + "&title=隐私政策";
                    onNavigate.invoke(string2);
                    return Unit.INSTANCE;
                case 5:
                    onNavigate.invoke("settings/usage_guide");
                    return Unit.INSTANCE;
                case 6:
                    onNavigate.invoke("settings/bluetooth_devices");
                    return Unit.INSTANCE;
                case 7:
                    onNavigate.invoke("settings/theme");
                    return Unit.INSTANCE;
                case 8:
                    onNavigate.invoke("settings/activity_management");
                    return Unit.INSTANCE;
                default:
                    onNavigate.invoke("settings/rest_reminder");
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // URLEncoder.encode declares a checked exception that invoke() cannot declare
            throw sneakyThrow(thrown);
        }
    }

    /**
     * At the throw site T is inferred as RuntimeException, and the erased cast performs no check.
     * The original Throwable, checked or not, therefore propagates as is. The return type exists
     * only so the caller can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
