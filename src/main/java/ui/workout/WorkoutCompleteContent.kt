/*
 * Keeps one composable lambda that draws a row holding a 28dp check-circle icon and the bold 20sp
 * heading 训练完成. The two are spaced 8dp apart and centred vertically. It takes no receiver, so it
 * fits any plain composable slot, such as a dialog title.
 */
package ui.workout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object WorkoutCompleteContent {
    @JvmField
    val instance: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The icon has no content description, so accessibility reads only the heading beside
            // it.
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = Color(0xFF34C759)
            )
            Text("训练完成", fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
    }
}
