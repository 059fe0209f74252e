/*
 * Asks for one runtime permission through the Activity Result API and routes the answer to the
 * granted or denied callback.
 */
package app.dashboard

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Asks the system for [permission] once it enters composition, showing the rationale meanwhile. */
@Composable
fun PermissionRequest(
    permission: String,
    onPermissionGranted: () -> Unit,
    onPermissionDenied: () -> Unit,
    rationaleText: @Composable () -> Unit
) {
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onPermissionGranted() else onPermissionDenied()
    }
    // Keyed on permission, so recomposition does not ask again; only a new permission string does.
    LaunchedEffect(permission) { launcher.launch(permission) }
    // Dismissing the dialog counts as a denial.
    AlertDialog(onDismissRequest = onPermissionDenied, confirmButton = {}, text = rationaleText)
}
