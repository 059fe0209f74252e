/*
 * Creates a capture Uri, stores it in uriState, and launches the activity result launcher with it.
 * Code that reads uriState after the launch therefore sees the Uri that was launched. Both kinds
 * do the same steps. Kind 0 returns null when no Uri is available, while any other kind still
 * returns Unit.
 */
package app.food;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ImagePickAction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState uriState;
    public final ActivityResultLauncher uriConsumer;

    public ImagePickAction(Context context, MutableState uriState, ActivityResultLauncher uriConsumer, int kind) {
        this.kind = kind;
        this.context = context;
        this.uriState = uriState;
        this.uriConsumer = uriConsumer;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        switch (this.kind) {
            case 0:
                Uri uri = FoodCaptureScreenKt.createCaptureUri(context);
                MutableState mutableState = this.uriState;
                mutableState.setValue(uri);
                // The Uri is read back through the state rather than taken from the local
                // variable. The launch happens only for a non-null value, so a null from
                // createCaptureUri leaves the launcher untouched.
                Uri value = (Uri) mutableState.getValue();
                if (value != null) {
                    this.uriConsumer.launch(value);
                    return Unit.INSTANCE;
                }
                // Kind 0 signals the skipped launch by returning null instead of Unit.
                return null;
            default:
                Uri captureUri = FoodCaptureScreenKt.createCaptureUri(context);
                MutableState state = this.uriState;
                state.setValue(captureUri);
                Uri current = (Uri) state.getValue();
                if (current != null) {
                    this.uriConsumer.launch(current);
                }
                return Unit.INSTANCE;
        }
    }
}
