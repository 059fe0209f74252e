/*
 * Renders a green check icon beside a status text, inside an animated-visibility scope. The text
 * reads 已修改 when the shared isEdited flag is true and 已记录 otherwise.
 */
package ui.workout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * isEdited is read during composition, so flipping the shared state recomposes the label and swaps
 * its text without rebuilding this object.
 */
private class EditStatusLabel(
    val isEdited: MutableState<Boolean>
) {
    /**
     * As an AnimatedVisibilityScope extension, this can only be called from inside an
     * AnimatedVisibility content block.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // The null contentDescription makes the icon decorative; the text carries the status,
            // and both use the same green.
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color(0xFF4CAF50)
            )
            Text(
                text = if (isEdited.value) "已修改" else "已记录",
                color = Color(0xFF4CAF50),
                fontSize = 12.sp
            )
        }
    }
}
