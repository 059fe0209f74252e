/*
 * Adds two full-width action rows to the Column that calls it, since it is a ColumnScope
 * extension. The delete-account row comes first, then a faint divider, then the logout row, and
 * each row forwards taps to its own callback. Only the logout row takes the caller's textColor.
 * The delete row keeps the default text color and a grey icon.
 */
package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ExitToApp
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.DangerCardContent(
    onDeleteClick: () -> Unit,
    onLogoutClick: () -> Unit,
    textColor: Color
) {
    // Delete Account Row
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onDeleteClick).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically) {
        Text("注销账号", fontSize = 16.sp)
        // A null contentDescription makes accessibility services skip the icon, so the row's text
        // alone describes the action.
        Icon(Icons.Outlined.Delete, null, tint = Color.Gray)
    }

    // A 0.2 alpha keeps the divider faint against the card background.
    HorizontalDivider(color = Color.LightGray.copy(alpha = 0.2f))

    // Logout Row
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onLogoutClick).padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("登出", color = textColor, fontSize = 16.sp)
        // Both the icon and the text share textColor, so the logout row is tinted as a whole.
        Icon(Icons.AutoMirrored.Outlined.ExitToApp, null, tint = textColor)
    }

}
