/*
 * Shows a fixed gray 13sp status label, padded 4dp sideways and 8dp vertically.
 */
package app.settings.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LazyItemScope.EnabledLabel() {
    // Being an extension on LazyItemScope, it can only be called from inside a lazy list item's
    // content.
    Text(
        text = "已开启",
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
        color = Color.Gray,
        fontSize = 13.sp,
    )
}
