/*
 * Draws one row of the segment list. Each instance holds the filtered segments and the shared
 * settings. Each call takes the segment at the given index, binds the optional callback to that
 * index and segment, and passes both to SegmentItem.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixtevel.android.model.WorkoutPhaseSegment

internal class SegmentItemsIndexedLambda(
    private val segments: List<WorkoutPhaseSegment>,
    private val durationMs: Long,
    private val editable: Boolean,
    private val onItemClick: ((Int, WorkoutPhaseSegment) -> Unit)?,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val segment = segments[index]
        // This stays null when there is no callback, and SegmentItem then leaves the row
        // unclickable.
        val click = onItemClick?.let { cb -> { cb(index, segment) } }
        SegmentItem(
            index = index,
            segment = segment,
            durationMs = durationMs,
            editable = editable,
            onClick = click,
        )
    }
}
