/*
 * Starts a service in the foreground. If the platform refuses with
 * ForegroundServiceStartNotAllowedException, it logs a warning under the prefixed SystemFgService
 * tag and does not throw. Other exceptions still reach the caller.
 */
package app.work.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import androidx.work.Logger;

public abstract class ForegroundServiceCompat {
    public static void startForegroundCompat(Service service, int i, Notification notification, int i9) {
        try {
            service.startForeground(i, notification, i9);
        } catch (ForegroundServiceStartNotAllowedException e) {
            Logger.get().warning(Logger.tagWithPrefix("SystemFgService"), "Unable to start foreground service", e);
        }
    }
}
