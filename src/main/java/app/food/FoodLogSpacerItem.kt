/*
 * Adds an 80dp-tall blank item that leaves empty space in a lazy list; it can only be called
 * within a LazyItemScope.
 */
package app.food

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object FoodLogSpacerItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(Modifier.height(80.dp))
    }
}
