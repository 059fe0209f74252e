/*
 * Draws the inside of a set action button as an icon, a spacer and a label. The isEditing flag
 * fixed at construction chooses the edit icon with 修改本组, or the save icon with 记录本组.
 */
package ui.workout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class SetActionButtonContent(
    val isEditing: Boolean
) {
    /**
     * As a RowScope extension, this must run inside a Row-scoped lambda, which lays its three
     * children out horizontally.
     */
    @Composable
    fun RowScope.Content() {
        Icon(
            imageVector = if (isEditing) Icons.Default.Edit else Icons.Default.Save,
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
        // An 8 dp gap keeps the icon and the label from touching.
        Spacer(modifier = Modifier.width(8.dp))
        // Color.Unspecified lets the label take its color from the text style or the surrounding
        // content color, not a fixed one.
        Text(
            text = if (isEditing) "修改本组" else "记录本组",
            color = Color.Unspecified,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}
