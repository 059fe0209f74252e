/*
 * Draws a 24 dp filled close icon with a content description for screen readers, tinted with the
 * theme's onSurface color at 60% opacity.
 */
package app.auth.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CloseIcon() {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "关闭",
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
    )
}
