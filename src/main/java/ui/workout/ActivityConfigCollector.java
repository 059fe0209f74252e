/*
 * Turns each emitted AppSettings value into the list of workout activities the screen offers. It
 * picks a config list, keeps the enabled entries in their original order, maps each id to a
 * WorkoutActivity and publishes the result to the view model's workoutsState. Each emission
 * replaces the whole list instead of merging into it.
 */
package ui.workout;

import com.ixtevel.android.model.ActivityConfig;
import com.ixtevel.android.model.AppSettings;
import com.ixtevel.android.model.WorkoutActivity;
import com.ixtevel.android.ui.workout.WorkoutScreenViewModel;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ActivityConfigCollector implements FlowCollector {
    public final WorkoutScreenViewModel viewModel;

    public ActivityConfigCollector(WorkoutScreenViewModel workoutScreenViewModel) {
        this.viewModel = workoutScreenViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object settings, Continuation continuation) {
        // A null extras map is handled the same way as a map that lacks the key.
        Map<String, String> extras = ((AppSettings) settings).getExtras();
        String json = extras != null ? extras.get("activity_configs") : null;
        // Without synced configs in the extras, the stored configs apply; unparsable JSON falls back to the defaults.
        Iterable configs;
        if (json != null) {
            ActivityConfig.Companion companion = ActivityConfig.Companion;
            configs = companion.fromJsonString(json);
            if (configs == null) {
                configs = companion.defaultConfigs();
            }
        } else {
            // The configs the activity management screen saves (the defaults until it does).
            configs = ((AppSettings) settings).getActivityConfigs();
        }
        MutableStateFlow stateHolder = this.viewModel.workoutsState;
        ArrayList enabled = new ArrayList();
        for (Object obj : configs) {
            if (((ActivityConfig) obj).getEnabled()) {
                enabled.add(obj);
            }
        }
        ArrayList activities = new ArrayList();
        Iterator it = enabled.iterator();
        while (it.hasNext()) {
            // fromRawValue returns null for ids it does not recognise, and those entries are
            // dropped. For example, enabled ids [a known run id, an unknown id] yield a
            // one-element list.
            WorkoutActivity activity = WorkoutActivity.Companion.fromRawValue(((ActivityConfig) it.next()).getId());
            if (activity != null) {
                activities.add(activity);
            }
        }
        // An empty result, from no enabled configs or no known ids, still replaces the previous
        // list.
        stateHolder.setValue(activities);
        return Unit.INSTANCE;
    }
}
