/*
 * Draws a workout panel with three tabs: set logging, the segment list and heart rate, all read
 * from the shared CoreWorkoutUiState holder. The note, distance and segment values live in states
 * owned by the caller, so edits in the logging card outlast tab switches and are read back when a
 * set is marked done. Marking a set done passes those values and the view model's logSet to
 * SetLogSubmitAction. Tapping a segment only raises the caller's expanded flag.
 */
package ui.workout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose.SegmentListView
import com.ixtevel.android.model.ExerciseLibrary
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel

/**
 * All state comes from the caller: the class reads uiState and writes the note, distance, segment
 * and expanded states, so their owner decides how long edits last.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class CoreWorkoutPanelContent(
    private val viewModel: CoreWorkoutViewModel,
    private val onAction: (Int) -> Unit,
    private val uiState: State<CoreWorkoutUiState>,
    private val noteState: MutableState<String>,
    private val distanceState: MutableDoubleState,
    private val segmentState: MutableIntState,
    private val expandedState: MutableState<Boolean>,
) {
    /**
     * Must be called inside an AnimatedVisibility content block, since it extends
     * AnimatedVisibilityScope.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The remembered tab survives recomposition but starts again at 0 each time this content
        // enters composition.
        val selectedTab = remember { mutableIntStateOf(0) }
        // Titles are in index order: a tap stores the index and the when below draws by that same
        // index, so reordering one means reordering the other.
        val tabs = listOf("记录", "分段", "心率")
        // Both flags go to SetLogSubmitAction on every submit and keep their values across
        // recompositions while this panel stays composed.
        val submitted = remember { mutableStateOf(false) }
        val reset = remember { mutableStateOf(false) }
        Column(modifier = Modifier.fillMaxWidth()) {
            Surface(
                modifier = Modifier.fillMaxWidth().height(40.dp),
                shape = RoundedCornerShape(10.dp),
                color = Color(0xFFF2F2F7),
            ) {
                SecondaryTabRow(selectedTabIndex = selectedTab.intValue) {
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = selectedTab.intValue == index,
                            onClick = { selectedTab.intValue = index },
                            text = { Text(title) },
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
            // The fixed 320 dp height keeps the panel the same size whichever tab is shown.
            Box(modifier = Modifier.fillMaxWidth().height(320.dp)) {
                // 0: 记录, 1: 分段, 2: 心率
                when (selectedTab.intValue) {
                    0 -> {
                        val workingSegments =
                            uiState.value.segments.filter { it.phase == WorkoutPhase.WORKING }
                        // currentSetIndex is read as 1-based over WORKING segments only: index 3
                        // picks the third working segment (position 2), while 0 or an index past
                        // the end gives null, so hasSetLog is false and the card is not shown as
                        // completed.
                        val currentSegment = workingSegments.getOrNull(uiState.value.currentSetIndex - 1)
                        val hasSetLog = currentSegment?.setLog != null
                        // Arguments are positional, and the set position passed is the same
                        // currentSetIndex - 1 used for the lookup above.
                        SetLoggingCard(
                            uiState.value.currentSetIndex - 1,
                            uiState.value.lastWorkDurationSeconds.toInt(),
                            noteState.value,
                            { noteState.value = it },
                            distanceState.doubleValue,
                            { distanceState.doubleValue = it },
                            segmentState.intValue,
                            { segmentState.intValue = it },
                            // Marking the set done logs it: an id that names no exercise logs nothing.
                            { if (it) SetLogSubmitAction(ExerciseLibrary.findById(noteState.value), noteState.value, distanceState.doubleValue, segmentState.intValue, uiState.value.lastWorkDurationSeconds.toInt(), viewModel::logSet, submitted, reset).invoke() },
                            null,
                            completed = hasSetLog,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    1 -> {
                        // Every segment callback ignores both of its arguments and only sets
                        // expandedState to true; nothing in this class sets it back to false.
                        SegmentListView(
                            uiState.value.segments,
                            Color(0xFFFF9500).value.toLong(),
                            true,
                            { _, _ -> expandedState.value = true },
                            Modifier.fillMaxSize(),
                        )
                    }
                    2 -> {
                        // A heart rate of 0 or below is passed as null, so the card gets no
                        // reading instead of a zero.
                        HeartRateZoneCard(
                            currentBpm = uiState.value.heartRate.takeIf { it > 0 },
                            maxHeartRate = uiState.value.maxHeartRate,
                            calories = uiState.value.activeCaloriesKcal,
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
