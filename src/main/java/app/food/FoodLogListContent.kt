/*
 * Shows the food log as a full-size lazy list on a light gray background. The rows come from
 * FoodLogLambda, which receives the items, the totals state, the add action and the two entry
 * states used for dialogs and deletion.
 */
package app.food

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class FoodLogListContent(
    val itemsState: State<List<FoodEntry>>,
    val onAddClick: () -> Unit,
    val filterState: State<NutritionTotals>,
    val pendingDelete: MutableState<FoodEntry?>,
    val showDialog: MutableState<FoodEntry?>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Padding comes before background in the chain, so the gray fills only the area inside
        // innerPadding.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(innerPadding).background(Color(0xFFF8F8F8)),
            contentPadding = PaddingValues(16.dp, 8.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            content = remember(itemsState, onAddClick, filterState) {
                FoodLogLambda(filterState, onAddClick, itemsState, showDialog, pendingDelete)
            },
        )
    }
}
