/*
 * Stores the arguments of one of three composables (a device row, a settings row or a workout
 * activity row) and calls that composable again when Compose invokes it with a Composer. The
 * branch set by the constructor picks the composable. The shared fields mean different things in
 * each branch.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.support.BleDevice;

import com.ixtevel.android.model.WorkoutActivity;
import com.ixtevel.android.ui.workout.OutdoorRunViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.workout.OutdoorRunScreenKt;

/** Re-invokes a composable with its captured arguments and updated change flags. */
public final class ScreenContentLambda implements Function2 {
    public final int branch;
    public final Function0 onClick;
    public final int flags;
    /**
     * Holds the text in branches 0 and 1, but the OutdoorRunViewModel in branch 2.
     */
    public final Object label;
    public final Object target;
    /**
     * In branch 0 this is the only mask passed on. In branches 1 and 2, flags is the masked value
     * and this one is passed unchanged as the second mask.
     */
    public final int changedFlags;

    public ScreenContentLambda(BleDevice device, int i, String text, Function0 function0, int i2) {
        this.branch = 0;
        this.target = device;
        this.flags = i;
        this.label = text;
        this.onClick = function0;
        this.changedFlags = i2;
    }

    public ScreenContentLambda(WorkoutActivity workoutActivity, Function0 function0, OutdoorRunViewModel viewModel, int i, int i2) {
        this.branch = 2;
        this.target = workoutActivity;
        this.onClick = function0;
        this.label = viewModel;
        this.flags = i;
        this.changedFlags = i2;
    }

    public ScreenContentLambda(String text, Function0 function0, Function3 function3, int i, int i2) {
        this.branch = 1;
        this.label = text;
        this.onClick = function0;
        this.target = function3;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                ((Integer) obj2).intValue();
                // The second argument is only unboxed and never used. Bit 0 is set on the stored
                // mask before updateChangedFlags hands it to the composable.
                DeviceItems.DeviceItem((BleDevice) this.target, this.flags, (String) this.label, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                SettingsItems.SettingsRow((String) this.label, this.onClick, (Function3) this.target, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                OutdoorRunScreenKt.WorkoutActivityItem((WorkoutActivity) this.target, this.onClick, (OutdoorRunViewModel) this.label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changedFlags);
                return Unit.INSTANCE;
        }
    }
}
