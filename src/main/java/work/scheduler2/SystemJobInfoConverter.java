package work.scheduler2;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import work.AppLogger;
import work.BindWeiboCoroutine;

public final class SystemJobInfoConverter {
    public static final String TAG = AppLogger.createTag("SystemJobInfoConverter");
    public final ComponentName serviceName;
    public final BindWeiboCoroutine workSpec;

    public SystemJobInfoConverter(Context context, BindWeiboCoroutine bindWeiboCoroutine) {
        this.workSpec = bindWeiboCoroutine;
        // Names the androidx SystemJobService class inside this application's package, with the
        // package taken from the application context.
        this.serviceName = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }
}
