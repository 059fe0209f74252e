/*
 * Renders one row of the activity management list. It takes the activity at the given index and
 * wires its toggle and reorder actions to the view model. The given color is passed through as the
 * row's accent.
 */
package app.settings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixtevel.android.ui.settings.ActivityManagementViewModel

@Composable
fun LazyItemScope.ActivityListItemContent(
    index: Int,
    activities: List<ActivityItem>,
    viewModel: ActivityManagementViewModel,
    allActivities: List<ActivityItem>,
    spacing: Color
) {
    val activity = activities[index]
    val onToggle: () -> Unit = { viewModel.toggleActivity(activity.id) }
    // Reorder callbacks are only offered where a move is possible
    val onMoveUp: (() -> Unit)? = if (index > 0) {
        { viewModel.moveActivityUp(activity) }
    } else null
    // Move-down is offered while index is below the last position of allActivities; with three
    // activities, index 2 gets null and no move-down action.
    val onMoveDown: (() -> Unit)? = if (index < allActivities.size - 1) {
        { viewModel.moveActivityDown(activity) }
    } else null
    ActivityConfigItemWithReorder(
        item = activity,
        onCheckedChange = onToggle,
        onMoveUp = onMoveUp,
        onMoveDown = onMoveDown,
        accentColor = spacing
    )
}
