/*
 * Adds a workout session's detail rows to a lazy list in a fixed order: header, stats grid,
 * running stats when present, the segment section, then a footer. Strength activities list only
 * working-phase segments and make each one tappable; other activities list every segment without
 * clicks. The footer offers a retry when the caller asks for it.
 */
package app.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.model.WorkoutPhaseSegment
import com.ixtevel.android.model.WorkoutSession

internal fun LazyListScope.WorkoutSessionListContent(
    session: WorkoutSession,
    getSegments: (Int, WorkoutPhaseSegment) -> Unit,
    showReanalyze: Boolean,
    onReanalyze: () -> Unit
) {
    val onSegmentClick = getSegments
    val showFooter = showReanalyze
    val onRetry = onReanalyze
    val isStrengthBased = session.activity.isStrengthBased

    run {
        item { headerSection(session) }
        item { statsGrid(session) }

        // The running section is added only when runningExtra is non-null, so a session without it
        // gets no empty item.
        if (session.runningExtra != null) {
            item { runningStatsSection(session.runningExtra!!) }
        }

        if (isStrengthBased) {
            item { ExerciseHeader("WORKING SETS") }
            val workingSets =
                session.segments.filter { it.phase == WorkoutPhase.WORKING }
            // When there are no working-phase segments, a centered placeholder text takes their
            // place, so the section title never stands alone.
            if (workingSets.isEmpty()) {
                item {
                    Text(
                        text = "Missing segment data.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(32.dp)
                    )
                }
            } else {
                // index counts within workingSets, not session.segments, so the card number and
                // the index passed to getSegments both refer to working sets. With segments
                // warm-up, working, working, the cards read 1 and 2, and tapping the first passes
                // index 0.
                items(workingSets.size) { index ->
                    SegmentCard(
                        number = index + 1,
                        segment = workingSets[index],
                        isStrengthBased = true,
                        onSegmentClick = { onSegmentClick(index, workingSets[index]) }
                    )
                }
            }
        } else if (session.segments.isNotEmpty()) {
            // Reached only for non-strength sessions that have segments; when there are none,
            // neither this title nor a placeholder is added.
            item { ExerciseHeader("STEPS") }
            items(session.segments.size) { index ->
                SegmentCard(
                    number = index + 1,
                    segment = session.segments[index],
                    isStrengthBased = false
                )
            }
        }

        // The footer item is always added to the list, but it draws nothing unless showFooter is
        // true.
        item {
            if (showFooter) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(32.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(
                        text = "Failed to load session",
                    )
                }
                // Tapping retry calls onReanalyze through the onRetry alias.
                TextButton(
                    onClick = onRetry,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = "Try again")
                }
            }
        }
    }
}

/** A list section's title. */
@Composable
private fun ExerciseHeader(title: String) {
    Text(title, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(vertical = 8.dp))
}

/** One segment's row, numbered from 1; tappable where the caller passes a click. */
@Composable
private fun SegmentCard(number: Int, segment: WorkoutPhaseSegment, isStrengthBased: Boolean, onSegmentClick: (() -> Unit)? = null) {
    // The click is passed only for strength rows, so a STEPS row gets none even if a click is
    // supplied. number is passed on as setLogItem's index.
    setLogItem(index = number, segment = segment, onClick = if (isStrengthBased) onSegmentClick else null)
}

