/*
 * Ends the log list with a 32 dp gap, then an EmptyStateCard whose click runs onManualAdd.
 */
package app.food

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 日志页脚提示：底部间距 + 手动输入入口 */
@Composable
internal fun LazyItemScope.FoodLogFooterItem(
    onManualAdd: () -> Unit
) {
    Spacer(modifier = Modifier.height(32.dp))
    // The wrapping lambda is remembered per onManualAdd, so EmptyStateCard gets the same instance
    // across recompositions until the callback changes.
    val onClick = remember(onManualAdd) {
        { onManualAdd() }
    }
    EmptyStateCard(onClick = onClick)
}
