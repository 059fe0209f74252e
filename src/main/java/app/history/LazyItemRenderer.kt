/*
 * Renders one lazy-list row per index, choosing the row composable by renderType and casting
 * content to the matching callback or view model. Each click action is wrapped in remember, so it
 * is rebuilt only when its keys change, not on every recomposition.
 */
package app.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dashboard.ViewModelAction
import app.settings.ui.ActivityManageItem
import app.settings.ui.ActivityRowContent
import app.ui.compose.SegmentClickAction
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.ui.settings.ActivityManageViewModel

// LazyColumn 的 itemContent 渲染器：按 renderType 选择条目类型，
// 每个条目的点击回调用 remember 缓存.
class LazyItemRenderer(private val items: List<Any?>, private val content: Any, private val renderType: Int) {

    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) {
        // Indexes items directly, so an itemIndex outside items throws IndexOutOfBoundsException.
        val item = items[itemIndex]
        when (renderType) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onSessionClick = content as (WorkoutSession) -> Unit
                val clickAction = remember(onSessionClick, item) {
                    ViewModelAction(1, onSessionClick, item as WorkoutSession)
                }
                WorkoutSessionCard(session = item as WorkoutSession, onClick = clickAction)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onSegmentClick = content as (Int, WorkoutPhaseSegment) -> Unit
                // itemIndex is a key because the action captures the position, so the same
                // callback and segment at a new position still get a fresh action.
                val clickAction = remember(onSegmentClick, item, itemIndex) {
                    SegmentClickAction(onSegmentClick, itemIndex, item as WorkoutPhaseSegment, 1)
                }
                // The shown label is one-based: itemIndex 0 appears as 1.
                setLogItem(index = itemIndex + 1, segment = item as WorkoutPhaseSegment, onClick = clickAction as () -> Unit)
            }
            else -> {
                val viewModel = content as ActivityManageViewModel
                val manageItem = item as ActivityManageItem
                // Keyed on the view model and item, so one row never reuses another row's toggle
                // action.
                val onToggle = remember(viewModel, manageItem) {
                    ViewModelAction(4, viewModel, manageItem)
                }
                ActivityRowContent(manageItem.activity, manageItem.isEnabled, onToggle)
            }
        }
    }
}
