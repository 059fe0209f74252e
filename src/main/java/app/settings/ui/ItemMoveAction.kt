/*
 * Wraps one reorder or toggle request as a function object, so an instance can be passed anywhere
 * a () -> Unit click handler is expected. A toggle goes to the view model. A move swaps the item
 * with its nearest enabled neighbour in a copy of the full list, stores that copy in
 * mutableActivities and then calls loadActivities.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.ActivityManagementViewModel

class ItemMoveAction(val viewModel: ActivityManagementViewModel, val item: ActivityItem, val actionType: Int) : () -> Unit {

    override fun invoke() {
        // actionType: 0=toggle, 1=up, 2=down
        when (actionType) {
            // A disabled item gets visibleIndex -1, which fails both branch checks. Moving the
            // first visible item up or the last one down also does nothing.
            1, 2 -> {
                val currentId = item.id
                val current = viewModel.mutableActivities.value.toMutableList()

                // 在可见项中找到相邻项
                val visible = current.filter { it.enabled }
                val visibleIndex = visible.indexOfFirst { it.id == currentId }

                if (actionType == 1 && visibleIndex > 0) {
                    // Positions are swapped in the full list, so hidden items between the two stay
                    // where they are. With [A on, B off, C on], moving C up swaps indices 2 and 0
                    // to give [C, B, A].
                    val currentIndex = current.indexOfFirst { it.id == currentId }
                    val prevId = visible[visibleIndex - 1].id
                    val prevIndex = current.indexOfFirst { it.id == prevId }
                    val tmp = current[currentIndex]
                    current[currentIndex] = current[prevIndex]
                    current[prevIndex] = tmp
                    // The original list is never mutated, because the edited copy replaces it as a
                    // new value.
                    viewModel.mutableActivities.value = current
                    viewModel.loadActivities()
                } else if (actionType == 2 && visibleIndex >= 0 && visibleIndex < visible.size - 1) {
                    val currentIndex = current.indexOfFirst { it.id == currentId }
                    val nextId = visible[visibleIndex + 1].id
                    val nextIndex = current.indexOfFirst { it.id == nextId }
                    val tmp = current[currentIndex]
                    current[currentIndex] = current[nextIndex]
                    current[nextIndex] = tmp
                    viewModel.mutableActivities.value = current
                    viewModel.loadActivities()
                }
            }
            else -> viewModel.toggleActivity(item.id)
        }
    }
}
