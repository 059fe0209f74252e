/*
 * Emits a 16 dp gap followed by a small gray label saying the feature is not enabled.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * No layout wraps the two children, so the calling lazy item's layout decides how they are placed.
 */
@Composable
fun LazyItemScope.ActivityManagementNotEnabledLabel() {
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = "未开启",
        color = Color.Gray,
        fontSize = 13.sp,
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)
    )
}
