/*
 * Builds the ComponentName of WorkManager's SystemJobService for this app's package and keeps the
 * given Clock. TAG holds this class's name with the library's log prefix.
 */
package work.scheduler2;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Logger;
import androidx.work.Clock;

public final class SystemJobInfoConverter {
    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");
    public final ComponentName serviceName;
    public final Clock workSpec;

    public SystemJobInfoConverter(Context context, Clock bindWeiboCoroutine) {
        this.workSpec = bindWeiboCoroutine;
        // The application context supplies the package name. The component therefore always names
        // SystemJobService in the app's own package, whichever context the caller passes.
        this.serviceName = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }
}
