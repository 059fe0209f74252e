/*
 * Fills an activity's injected fields when its context becomes available. The listener takes the
 * generated component from the activity and reaches its applicationCImpl through ActivityCImpl. It
 * then calls get() on providers there and stores each result in a field of the concrete activity.
 * The activity's injected flag is checked first, so once it is set, later callbacks do nothing.
 */
package app.di;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.ixtevel.android.ActivityCImpl;
import com.ixtevel.android.AppSingletonComponent;
import com.ixtevel.android.Hilt_MainActivity;
import com.ixtevel.android.MainActivity;
import com.ixtevel.android.MainActivityGeneratedInjector;
import com.ixtevel.android.auth.AuthManager;
import com.ixtevel.android.auth.QQLoginManager;
import com.ixtevel.android.auth.WeChatLoginManager;
import com.ixtevel.android.auth.WeiboLoginManager;
import com.ixtevel.android.legal.MivaTroManager;
import com.ixtevel.android.sync.ProfileSyncService;
import com.ixtevel.android.theme.ThemeManager;
import com.ixtevel.android.wxapi.Hilt_WXEntryActivity;
import com.ixtevel.android.wxapi.WXEntryActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

// Injects the activity's dependencies once its context is available; variant 0 is WXEntryActivity, others MainActivity.
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable. The activity must be a Hilt_WXEntryActivity for 0
     * and a Hilt_MainActivity for any other value, or the cast there throws ClassCastException.
     */
    public final int variant;
    public final ComponentActivity activity;

    public ActivityInjector(ComponentActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.variant) {
            case 0: {
                Hilt_WXEntryActivity hiltWXEntryActivity = (Hilt_WXEntryActivity) this.activity;
                if (!hiltWXEntryActivity.injected) {
                    // The flag is set before any provider is queried, so if a get() call throws, a
                    // later callback will not retry injection.
                    hiltWXEntryActivity.injected = true;
                    // The object returned by generatedComponent() is cast both to this entry-point
                    // interface and to ActivityCImpl, so it must implement both.
                    WXEntryActivityComponent component = (WXEntryActivityComponent) hiltWXEntryActivity.generatedComponent();
                    ((WXEntryActivity) UnsafeCasts.unsafeCast(hiltWXEntryActivity)).weChatLoginManager = (WeChatLoginManager) ((ActivityCImpl) component).applicationCImpl.weChatLoginManagerProvider
                            .get();
                }
                return;
            }
            default: {
                Hilt_MainActivity hiltMainActivity = (Hilt_MainActivity) this.activity;
                if (!hiltMainActivity.injected) {
                    hiltMainActivity.injected = true;
                    MainActivityGeneratedInjector injector = (MainActivityGeneratedInjector) hiltMainActivity.generatedComponent();
                    // unsafeCast is an unchecked cast from the Hilt base type to the concrete
                    // activity whose fields are written.
                    MainActivity mainActivity = (MainActivity) UnsafeCasts.unsafeCast(hiltMainActivity);
                    AppSingletonComponent singletonComponent = ((ActivityCImpl) injector).applicationCImpl;
                    // Each field takes whatever its provider returns at this moment, with get()
                    // called once per field in this fixed order.
                    mainActivity.qqLoginManager = (QQLoginManager) singletonComponent.qqLoginManagerProvider.get();
                    mainActivity.weiboLoginManager = (WeiboLoginManager) singletonComponent.weiboLoginManagerProvider.get();
                    mainActivity.profileSyncService = (ProfileSyncService) singletonComponent.profileSyncServiceProvider.get();
                    mainActivity.themeManager = (ThemeManager) singletonComponent.themeManagerProvider.get();
                    mainActivity.mivaTroManager = (MivaTroManager) singletonComponent.userSessionProvider.get();
                    mainActivity.authManager = (AuthManager) singletonComponent.authManagerProvider.get();
                }
                return;
            }
        }
    }
}
