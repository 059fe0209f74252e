package app.work.foreground;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import app.logging.AppLogger;

public abstract class ForegroundServiceCompat {
    /**
     * Swallows a refused start: the service stays in the background and the caller gets no signal.
     */
    public static void startForegroundCompat(Service service, int i, Notification notification, int i9) {
        try {
            service.startForeground(i, notification, i9);
        } catch (ForegroundServiceStartNotAllowedException e) {
            AppLogger logger = AppLogger.get();
            String str = SystemForegroundService.TAG;
            // 5 is Log.WARN, so the warning is written only when the logger level is WARN or more
            // verbose.
            if (logger.level <= 5) {
                Log.w(str, "Unable to start foreground service", e);
            }
        }
    }
}
