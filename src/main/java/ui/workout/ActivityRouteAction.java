/*
 * Zero-argument action that turns one WorkoutActivity into a navigation route string and passes it
 * to the callback. The kind chosen at construction picks the route table: 0 reads
 * WorkoutActivityWhenMappings and any other kind reads ActivitySwitchMappings. Both tables send an
 * activity without its own branch to "workout/generic/" followed by the activity's raw value. Each
 * invocation calls the callback once and returns Unit.
 */
package ui.workout;

import com.ixtevel.android.model.WorkoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityRouteAction implements Function0 {
    /**
     * Receives the route string and is called synchronously inside invoke.
     */
    public final Function1 callback;
    public final WorkoutActivity activity;
    /**
     * 0 selects the first table; every other value, not just 1, selects the second.
     */
    public final int kind;

    public ActivityRouteAction(WorkoutActivity workoutActivity, Function1 function1, int i) {
        this.kind = i;
        this.activity = workoutActivity;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                WorkoutActivity activity = this.activity;
                String route;
                // The table maps the ordinal to a branch number. Branches 7 and 8 share the
                // strength training route, and a 0 or unlisted number falls through to the generic
                // route.
                switch (WorkoutActivityWhenMappings.$EnumSwitchMapping$0[activity.ordinal()]) {
                    case 1:
                        route = "workout/outdoor_run";
                        break;
                    case 2:
                        route = "workout/indoor_run";
                        break;
                    case 3:
                        route = "workout/outdoor_walk";
                        break;
                    case 4:
                        route = "workout/outdoor_cycle";
                        break;
                    case 5:
                        route = "workout/hiking";
                        break;
                    case 6:
                        route = "workout/core_training";
                        break;
                    case 7:
                    case 8:
                        route = "workout/strength_training";
                        break;
                    case 9:
                        route = "workout/indoor_cycle";
                        break;
                    case 10:
                        route = "workout/pool_swimming";
                        break;
                    case 11:
                        route = "workout/yoga";
                        break;
                    case 12:
                        route = "workout/jump_rope";
                        break;
                    case 13:
                        route = "workout/stairs";
                        break;
                    default:
                        // Example: an activity whose raw value is r gets the route
                        // "workout/generic/r", with the raw value appended as is.
                        route = "workout/generic/" + activity.getRawValue();
                        break;
                }
                if (route != null) {
                    this.callback.invoke(route);
                }
                return Unit.INSTANCE;
            }
            default: {
                WorkoutActivity activity = this.activity;
                String route;
                // Branch numbers come from ActivitySwitchMappings, where RUNNING_OUTDOOR maps to 1
                // and STAIRS to 14. OPEN_SWIMMING maps to 10, which has no case here, so it takes
                // the generic route. So do BASKETBALL through DISC_SPORTS (15 to 24) and any slot
                // left at 0.
                switch (ActivitySwitchMappings.$EnumSwitchMapping$0[activity.ordinal()]) {
                    case 1:
                        route = "workout/outdoor_run";
                        break;
                    case 2:
                        route = "workout/indoor_run";
                        break;
                    case 3:
                        route = "workout/outdoor_cycle";
                        break;
                    case 4:
                        route = "workout/indoor_cycle";
                        break;
                    case 5:
                        route = "workout/hiking";
                        break;
                    case 6:
                        route = "workout/outdoor_walk";
                        break;
                    case 7:
                        route = "workout/core_training";
                        break;
                    case 8:
                        route = "workout/strength_training";
                        break;
                    case 9:
                        route = "workout/pool_swimming";
                        break;
                    case 11:
                        route = "workout/yoga";
                        break;
                    case 12:
                        route = "workout/meditation";
                        break;
                    case 13:
                        route = "workout/jump_rope";
                        break;
                    case 14:
                        route = "workout/stairs";
                        break;
                    default:
                        route = "workout/generic/" + activity.getRawValue();
                        break;
                }
                this.callback.invoke(route);
                return Unit.INSTANCE;
            }
        }
    }
}
