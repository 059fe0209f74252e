/*
 * Holds one shared row content lambda: an orange remove-circle icon, a 4 dp gap and the label 2.5
 * in the same color. Keeping it in an object reuses a single instance.
 */
package ui.workout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object OutlinedButtonContent {
    /**
     * The RowScope receiver means it fits any Row-based content slot, such as a button's.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.RemoveCircle, null, Modifier.size(20.dp), tint = Color(0xFFFF9800))
        Spacer(Modifier.width(4.dp))
        Text("2.5", color = Color(0xFFFF9800))
    }
}
