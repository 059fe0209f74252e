/*
 * Keeps one RowScope composable lambda for a button-style content slot: a 20dp AddCircle icon and
 * the text "2.5", both tinted with the same ARGB colour, separated by a 4dp spacer.
 */
package ui.workout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * As an object, it creates the lambda once and every use shares it. The icon tint and the text
 * colour are separate literals, so change them together to keep them matched.
 */
internal object AddCircleButtonContent {
    @JvmField
    val instance: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.AddCircle,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFFF9800)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text("2.5", color = Color(0xFFFF9800))
    }
}
