/*
 * When called with an index and a segment, this stores both in the two shared states, but only if
 * the session's activity is strength-based and the segment is WORKING. In every other case the
 * previous selection stays unchanged.
 */
package app.history

import androidx.compose.runtime.MutableState
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.model.WorkoutPhaseSegment

class SegmentSelectionHandler(
    private val session: SessionSuccess,
    private val selectedSegmentIndex: MutableState<Int?>,
    private val selectedSegment: MutableState<WorkoutPhaseSegment?>
) : (Int, WorkoutPhaseSegment) -> Unit {
    override fun invoke(index: Int, segment: WorkoutPhaseSegment) {
        if (session.session.activity.isStrengthBased && segment.phase == WorkoutPhase.WORKING) {
            selectedSegmentIndex.value = index
            selectedSegment.value = segment
        }
    }
}
