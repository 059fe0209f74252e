/*
 * Starts a camera capture only when no photo URI is set yet. With camera permission, it creates a
 * capture URI, stores it in photoUri and launches viewModel with it; without permission, it raises
 * showPermissionDialog instead.
 */
package app.food

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.logging.PermissionUtils
import x3.Permissions
import androidx.activity.result.ActivityResultLauncher

/** 加载拍照 URI */
internal class PhotoUriLoader(
    private val context: Context,
    private val uriState: State<Uri?>,
    private val photoUri: MutableState<Uri?>,
    private val viewModel: ActivityResultLauncher<Uri>,
    private val showPermissionDialog: MutableState<Boolean>
) {
    suspend fun invoke() {
        // When a URI already exists the call does nothing, so repeated calls do not start another
        // capture.
        if (uriState.value == null) {
            if (PermissionUtils.hasPermission(context, Permissions.camera)) {
                photoUri.value = createCaptureUri(context)
                // The URI is stored before launching, and a null URI launches nothing.
                photoUri.value?.let { viewModel.launch(it) }
            } else {
                showPermissionDialog.value = true
            }
        }
    }
}
