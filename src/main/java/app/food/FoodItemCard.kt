/*
 * Wraps a group of food entries in a full-width white card with 12 dp corners and no elevation. It
 * hands the rows to FoodItemCardContent, passing through the two dialog states that a row sets
 * when it is edited or deleted.
 */
package app.food

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** 食物记录卡片容器：每个食物行可单独编辑/删除 */
@Composable
internal fun LazyItemScope.FoodItemCard(
    entries: List<FoodEntry>?,
    showEditDialog: MutableState<FoodEntry?>,
    showDeleteDialog: MutableState<FoodEntry?>
) {
    // With zero elevation, the card stands out from the background only by its white container
    // colour.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // entries is passed on unchecked and may still be null at this point.
        FoodItemCardContent(entries, showEditDialog, showDeleteDialog)
    }
}
