/*
 * Renders workout segments as rounded white cards, keeping only segments in the WORKING phase.
 * SegmentListView filters the input list. It shows a centred placeholder text when nothing is
 * left, and otherwise lays the filtered segments out in a LazyColumn. Each row goes through
 * SegmentItemsIndexedLambda, which calls SegmentItem. SegmentItem wraps SegmentItemContent in a
 * Surface and makes the card clickable only when editing is allowed.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.model.WorkoutPhaseSegment

@Composable
internal fun SegmentItem(
    index: Int,
    segment: WorkoutPhaseSegment,
    durationMs: Long,
    editable: Boolean,
    onClick: (() -> Unit)?,
) {
    // A click handler is attached only when editable is true and onClick is non-null. Otherwise
    // the bare Modifier leaves the card inert, so a handler passed with editable set to false is
    // ignored.
    val clickableModifier = if (editable && onClick != null) {
        Modifier.clickable(onClick = onClick)
    } else {
        Modifier
    }

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .then(clickableModifier),
        shape = RoundedCornerShape(12.dp),
        color = Color.White,
        shadowElevation = 1.dp,
    ) {
        SegmentItemContent(
            index = index,
            segment = segment,
            durationMs = durationMs,
            editable = editable,
        )
    }
}

@Composable
internal fun SegmentListView(
    segments: List<WorkoutPhaseSegment>,
    durationMs: Long,
    editable: Boolean,
    onItemClick: ((Int, WorkoutPhaseSegment) -> Unit)?,
    modifier: Modifier,
) {
    // Indices given to rows and to onItemClick are positions in this filtered list, not in
    // segments. For example, with segments [REST, WORKING, WORKING], the second working segment is
    // reported as index 1.
    val workingSegments = segments.filter { it.phase == WorkoutPhase.WORKING }

    if (workingSegments.isEmpty()) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "暂无分段记录",
                color = Color(0xFF8E8E93),
                fontSize = 14.sp,
            )
        }
    } else {
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(vertical = 8.dp, horizontal = 0.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The item value is discarded because the lambda object looks the segment up again by
            // index. It must therefore receive this same filtered list, or the indices would point
            // at the wrong segments.
            itemsIndexed(workingSegments) { index, _ ->
                SegmentItemsIndexedLambda(
                    segments = workingSegments,
                    durationMs = durationMs,
                    editable = editable,
                    onItemClick = onItemClick,
                )(this, index)
            }
        }
    }
}
