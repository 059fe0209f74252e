/*
 * Handles the two choices of a permission dialog. Both kinds first close the dialog by writing
 * false to dialogState. Kind 0 then shows a short toast, and any other kind opens this app's
 * details page in the system settings.
 */
package app.food;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionAction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState dialogState;

    public PermissionAction(Context context, MutableState dialogState, int kind) {
        this.kind = kind;
        this.context = context;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        MutableState mutableState = this.dialogState;
        switch (this.kind) {
            case 0:
                // Closing first means the dialog is already hidden when the toast appears.
                mutableState.setValue(false);
                Toast.makeText(context, "需要相机权限才能拍照", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                mutableState.setValue(false);
                // Opens this app's system settings page so the permission can be granted.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package-scheme Uri carrying this app's package name points the settings
                // action at this one app.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                return Unit.INSTANCE;
        }
    }
}
