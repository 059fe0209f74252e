/*
 * Runnable that puts a WorkManager foreground service into the foreground, using the
 * startForeground form that the device's API level supports.
 */
package app.work.foreground;

import android.app.Notification;
import android.app.Service;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {
    public final Notification notification;
    public final int flags;
    public final SystemForegroundService service;
    public final int foregroundServiceType;

    public StartForegroundRunnable(SystemForegroundService service, int foregroundServiceType, Notification notification, int flags) {
        this.service = service;
        this.foregroundServiceType = foregroundServiceType;
        this.notification = notification;
        this.flags = flags;
    }

    @Override
    public final void run() {
        // From API 31 the call goes through ForegroundServiceCompat, so a refused start is logged
        // instead of thrown. API 29 and 30 call the three-argument form directly, and below 29 the
        // two-argument form drops flags, so on API 28 flags is ignored.
        int i = Build.VERSION.SDK_INT;
        int flags = this.flags;
        Notification notification = this.notification;
        int foregroundServiceType = this.foregroundServiceType;
        Service service = this.service;
        // Arguments go by position: the value named foregroundServiceType is passed first, as the
        // notification id, and flags is passed third, as the service type.
        if (i >= 31) {
            ForegroundServiceCompat.startForegroundCompat(service, foregroundServiceType, notification, flags);
            return;
        }
        if (i >= 29) {
            service.startForeground(foregroundServiceType, notification, flags);
        } else {
            service.startForeground(foregroundServiceType, notification);
        }
    }
}
