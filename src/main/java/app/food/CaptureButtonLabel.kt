/*
 * Lays out the capture button's content inside a Row: a 20 dp camera icon, an 8 dp gap, then the
 * label text in medium weight.
 */
package app.food

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** 拍照记食按钮标签 */
@Composable
internal fun RowScope.CaptureButtonLabel() {
    // The icon has no content description, so accessibility services read only the text label
    // beside it.
    Icon(
        imageVector = Icons.Default.CameraAlt,
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text("拍照记食", fontWeight = FontWeight.Medium)
}
