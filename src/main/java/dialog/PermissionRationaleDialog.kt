/*
 * A Compose alert dialog wired to an activity-result launcher. The confirm button launches one
 * request for all of the request's permissions, and the launcher's callback picks which callback
 * to run.
 */
package dialog

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import permission.PermissionRequest

/**
 * Tells why [request]'s permissions are needed; confirming asks the system for them, and
 * [onGranted] runs once all are granted. A refusal or dismissal runs [onDismiss].
 */
@Composable
fun PermissionRationaleDialog(
    request: PermissionRequest,
    onGranted: () -> Unit,
    onDismiss: () -> Unit,
    dismissLabel: @Composable RowScope.() -> Unit,
) {
    // The launcher is remembered, so the result comes back to this callback across recompositions.
    // results maps each permission to whether it was granted, so camera granted but microphone
    // refused counts as a refusal. An empty result map passes all, so it runs onGranted.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { results ->
        if (results.values.all { it }) onGranted() else onDismiss()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { launcher.launch(request.permissions.toTypedArray()) }) { Text("去授权") } },
        dismissButton = { TextButton(onClick = onDismiss, content = dismissLabel) },
        icon = { Icon(request.icon, contentDescription = null) },
        title = { Text(request.title) },
        text = { Column { Text(request.description); Text(request.rationale) } },
    )
}
