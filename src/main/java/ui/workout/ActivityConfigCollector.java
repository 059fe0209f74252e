package ui.workout;

import com.ixtevel.android.model.ActivityConfig;
import com.ixtevel.android.model.AppSettings;
import com.ixtevel.android.model.WorkoutActivity;
import com.ixtevel.android.ui.workout.WorkoutScreenViewModel;

import app.settings.flow.Collector;
import app.settings.flow.StateHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ActivityConfigCollector implements Collector {
    public final WorkoutScreenViewModel viewModel;

    public ActivityConfigCollector(WorkoutScreenViewModel workoutScreenViewModel) {
        this.viewModel = workoutScreenViewModel;
    }

    @Override // app.settings.flow.Collector
    public final Object emit(Object settings, Continuation continuation) {
        Map<String, String> extras = ((AppSettings) settings).getExtras();
        // Null extras and a missing "activity_configs" key are handled the same way.
        String json = extras != null ? extras.get("activity_configs") : null;
        // Fall back to the defaults when nothing is stored or the stored JSON can't be parsed.
        Iterable configs;
        if (json != null) {
            ActivityConfig.Companion companion = ActivityConfig.Companion;
            configs = companion.fromJsonString(json);
            // A null result from fromJsonString means the stored JSON could not be used, so the
            // defaults apply instead.
            if (configs == null) {
                configs = companion.defaultConfigs();
            }
        } else {
            configs = ActivityConfig.Companion.defaultConfigs();
        }
        StateHolder stateHolder = this.viewModel.workoutsState;
        ArrayList enabled = new ArrayList();
        for (Object obj : configs) {
            // Disabled configs are dropped before id lookup. Relative order is kept.
            if (((ActivityConfig) obj).getEnabled()) {
                enabled.add(obj);
            }
        }
        ArrayList activities = new ArrayList();
        Iterator it = enabled.iterator();
        while (it.hasNext()) {
            WorkoutActivity activity = WorkoutActivity.Companion.fromRawValue(((ActivityConfig) it.next()).getId());
            // Ids that fromRawValue does not recognize are skipped rather than failing the whole
            // list.
            if (activity != null) {
                activities.add(activity);
            }
        }
        // An empty list is published when nothing is enabled or no id resolves.
        stateHolder.set(null, activities);
        return Unit.INSTANCE;
    }
}
