/*
 * Supplies a lazy-list item that shows a centered gray notice that no matching exercise was found.
 */
package ui.workout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object NoMatchingExerciseItem {
    /**
     * Declared on LazyItemScope, so it must be called from an item block of a lazy list.
     */
    @Composable
    fun LazyItemScope.Content() {
        // Filling the width keeps the message centered across the list, and the 32 dp padding sets
        // it off.
        Box(modifier = Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
            Text(text = "未找到匹配的动作", color = Color.Gray)
        }
    }
}
