package permission

import androidx.compose.ui.graphics.vector.ImageVector

/** The permissions a feature asks for, with the texts and icon its rationale dialog shows. */
data class PermissionRequest(
    val permissions: List<String>,
    val title: String,
    val description: String,
    val rationale: String,
    val icon: ImageVector,
)
