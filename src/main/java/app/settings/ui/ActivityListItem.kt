/*
 * Renders one row of an activity list, picking one of two row composables by a layout tag so that
 * a lazy list can draw item index i by calling the instance. The secondary constructors set the
 * tag. An ArrayList with the management view model gives 0, which draws ActivityConfigItem with a
 * toggle callback. A list with a click lambda gives 1, which draws ActivityCard. The viewModel
 * field holds either the view model or the lambda, and invoke casts it back by tag, so the tag and
 * the stored value must match.
 */
package app.settings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.ui.settings.ActivityManagementViewModel

import app.ui.compose.ActivityCard

private class ActivityListItem(
    val layoutType: Int,
    val activities: List<*>,
    val viewModel: Any,
    val userWeightKg: Long,
) {
    constructor(activities: ArrayList<*>, viewModel: ActivityManagementViewModel, userWeightKg: Long) :
        this(0, activities, viewModel, userWeightKg)

    /**
     * Tag 1 stores the click lambda in the viewModel slot, and the else branch of invoke casts it
     * back to a function.
     */
    constructor(activities: List<*>, userWeightKg: Long, onActivityClick: (WorkoutActivity) -> Unit) :
        this(1, activities, onActivityClick, userWeightKg)

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Any tag other than 0, such as 1 or 5, falls to ActivityCard.
        when (layoutType) {
            // The toggle reads activities[index] again when clicked and passes its id, so the
            // elements must be ActivityItem or the cast throws ClassCastException.
            0 -> ActivityConfigItem(
                item = activities[index] as ActivityItem,
                onToggle = { (viewModel as ActivityManagementViewModel).toggleActivity((activities[index] as ActivityItem).id) },
                Color(userWeightKg.toULong()),
                false,
                Modifier
            )
            else -> ActivityCard(
                activity = activities[index] as WorkoutActivity,
                modifier = null,
                onClick = {
                    @Suppress("UNCHECKED_CAST")
                    (viewModel as (WorkoutActivity) -> Unit)(activities[index] as WorkoutActivity)
                }
            )
        }
    }
}
