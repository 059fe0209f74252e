/*
 * Collects app settings from a flow and turns them into the activity management screen state. Each
 * activity config whose id maps to a WorkoutActivity becomes an item carrying its enabled flag, in
 * the order the settings list them. The finished list, with false as the second state argument,
 * replaces the view model's UI state.
 */
package app.settings.ui;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.ixtevel.android.model.ActivityConfig;
import com.ixtevel.android.model.AppSettings;
import com.ixtevel.android.model.WorkoutActivity;
import com.ixtevel.android.ui.settings.ActivityManageViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ActivityConfigCollector implements FlowCollector<Object> {

    public final ActivityManageViewModel viewModel;

    public ActivityConfigCollector(ActivityManageViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        AppSettings settings = (AppSettings) value;
        Iterable activityConfigs = settings.getActivityConfigs();
        ArrayList items = new ArrayList();
        Iterator it = activityConfigs.iterator();
        while (it.hasNext()) {
            ActivityConfig config = (ActivityConfig) it.next();
            // A null result skips the config, so ids that do not map to an activity produce no
            // item.
            WorkoutActivity activity = WorkoutActivity.Companion.fromRawValue(config.getId());
            ActivityManageItem item = activity != null
                    ? new ActivityManageItem(activity, config.getEnabled())
                    : null;
            if (item != null) items.add(item);
        }
        MutableStateFlow sh = viewModel.mutableUiState;
        ActivityManageUiState next = new ActivityManageUiState(items, false);
        sh.getClass();
        // The state is replaced on every emission, so the screen follows the latest settings.
        sh.setValue(next);
        return Unit.INSTANCE;
    }
}
