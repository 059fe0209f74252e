/*
 * Dispatches a tap on a grid item by the ordinal of screen.type. Ordinals 0, 6 and 7 run their
 * matching Function0 callbacks, 1 passes the string workout to onWorkout, and 2 checks camera
 * permission. Ordinals 3 to 5 do nothing, and any ordinal above 7 throws
 * NoWhenBranchMatchedException. The only state written here is permissionDenied, which the caller
 * supplies and observes.
 */
package app.dashboard;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.MutableState;

import app.logging.PermissionUtils;
import permission.CameraPermission;
import permission.Permissions;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExerciseSelectionHandler implements Function0 {
    public final Context context;
    public final Function0 onCaseSeven;
    public final Function0 onCaseSix;
    public final Function0 onCaseZero;
    public final Function1 onWorkout;
    public final MutableState permissionDenied;
    public final GridItem screen;

    public ExerciseSelectionHandler(GridItem screen, Context context, Function1 onWorkout, Function0 onCaseZero, Function0 onCaseSix, Function0 onCaseSeven, MutableState permissionDenied) {
        this.screen = screen;
        this.context = context;
        this.onWorkout = onWorkout;
        this.onCaseZero = onCaseZero;
        this.onCaseSix = onCaseSix;
        this.onCaseSeven = onCaseSeven;
        this.permissionDenied = permissionDenied;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ordinals, not constant names, select the branch, so reordering the type's constants
        // changes which callback runs.
        switch (this.screen.type.ordinal()) {
            case 0:
                this.onCaseZero.invoke();
                break;
            case 1:
                this.onWorkout.invoke("workout");
                break;
            case 2:
                // Flag the missing permission on Android 10 and later
                if (Build.VERSION.SDK_INT >= 29) {
                    CameraPermission permission = Permissions.cameraPermission();
                    if (!PermissionUtils.isGranted(this.context, permission)) {
                        this.permissionDenied.setValue(Boolean.TRUE);
                        Unit unit = Unit.INSTANCE;
                        break;
                    }
                }
                break;
            case 3:
            case 4:
            case 5:
                break;
            case 6:
                this.onCaseSix.invoke();
                break;
            case 7:
                this.onCaseSeven.invoke();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
