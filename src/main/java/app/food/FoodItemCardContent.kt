/*
 * Sorts the entries with SortComparator and renders one FoodEntryRow per entry, with a light grey
 * divider inset 16 dp between rows. Each row's edit and delete callbacks come from a StateSetter
 * that is remembered per entry and is given the entry plus either showEditDialog or
 * showDeleteDialog.
 */
package app.food

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** FoodItemCard 内容列：排序后渲染每个食物行，行间加分隔线 */
@Composable
internal fun ColumnScope.FoodItemCardContent(
    entries: List<FoodEntry>?,
    showEditDialog: MutableState<FoodEntry?>,
    showDeleteDialog: MutableState<FoodEntry?>
) {
    Column {
        // Null entries throw. The newest entry comes first, whatever the order in the list.
        val sortedEntries = entries!!.sortedWith(SortComparator(0))
        // index counts positions in sortedEntries, which is the same size as entries, so the
        // divider check below lines up with the rendered rows.
        sortedEntries.forEachIndexed { index, entry ->
            val onEdit = remember(entry) {
                // Keyed on entry only, so if a new showEditDialog state object is passed in for an
                // unchanged entry, the remembered setter keeps the old one.
                StateSetter(entry, showEditDialog, 0)
            }
            val onDelete = remember(entry) {
                StateSetter(entry, showDeleteDialog, 1)
            }
            FoodEntryRow(
                entry = entry,
                onClick = { onEdit.invoke() },
                onDelete = { onDelete.invoke() }
            )
            // With three entries, dividers follow indices 0 and 1 only, so no line trails the last
            // row, and a single entry gets none.
            if (index < entries.size - 1) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color(0xFFF0F0F0)
                )
            }
        }
    }
}
