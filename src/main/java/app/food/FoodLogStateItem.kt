/*
 * Shows today's summary card from a shared State, followed by a 16 dp gap, as one lazy-list item.
 */
package app.food

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 今日摄入汇总概览
 */
internal class FoodLogStateItem(
    private val state: State<Any?>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.apply {
            val summary by state

            // The state value must be a NutritionTotals; any other value, including null, makes
            // the cast throw.
            TodaySummaryCard(totals = summary as NutritionTotals)

            Spacer(Modifier.height(16.dp))
        }
    }
}
