/*
 * Shows a fixed gray hint paragraph with 16 dp padding, meant to sit in a Column; invoking the
 * object with a ColumnScope forwards to the private extension that emits the Text.
 */
package app.settings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ActivityManagementHint() {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        columnScope.activityManagementHint()
    }

    @Composable
    private fun ColumnScope.activityManagementHint() {
        Text(
            text = "长按拖动可以调整活动顺序。至少保留一个活动显示在首页。关闭某个活动后，它将不会出现在首页的活动入口列表中。",
            modifier = Modifier.padding(16.dp),
            color = Color.Gray,
            fontSize = 13.sp,
        )
    }

    companion object {
        /**
         * The class holds no state, so this one shared instance serves every caller.
         */
        val instance = ActivityManagementHint()
    }
}
