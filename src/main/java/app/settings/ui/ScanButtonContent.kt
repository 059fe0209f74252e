/*
 * Fills a button's row with an icon, a gap and a label that follow one scanning flag. The State is
 * read during composition, so a change in the flag recomposes this content and switches the icon
 * and label together.
 */
package app.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 扫描按钮内容，显示图标和文字
 */
@Composable
fun RowScope.ScanButtonContent(isScanning: State<Boolean>) {
    // The icon has no content description because the label next to it already names the action.
    Icon(
        imageVector = if (isScanning.value) Icons.Default.Stop else Icons.Default.Search,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    // While scanning this shows the stop label, and otherwise the scan label, matching the icon
    // choice above.
    Text(
        text = if (isScanning.value) {
            "停止扫描"
        } else {
            "扫描设备"
        }
    )
}
