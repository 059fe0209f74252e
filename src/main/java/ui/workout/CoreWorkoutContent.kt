/*
 * Draws the workout screen: a header shows a phase label and a large timer colored by the phase,
 * read from the observed UI state. Below it, AnimatedVisibility swaps between the rest panels and
 * the stats area, and control buttons sit at the bottom. The two scope extensions wrap the panel
 * and stats content classes so that they render inside an animated block. The caller's state
 * holders pass through to the panel content unchanged, but under other names.
 */
package ui.workout

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel

/** An action of the screen, by the kinds of WorkoutActionHandler. */
typealias WorkoutAction = Int

/**
 * The AnimatedVisibilityScope receiver lets this be called only inside an AnimatedVisibility
 * block. It builds a CoreWorkoutPanelContent from the holders and renders its Content there.
 */
@Composable
internal fun AnimatedVisibilityScope.workoutPanels(viewModel: CoreWorkoutViewModel, onAction: (WorkoutAction) -> Unit, uiState: State<CoreWorkoutUiState>, noteState: MutableState<String>, distanceState: MutableDoubleState, segmentState: MutableIntState, expandedState: MutableState<Boolean>) =
    with(CoreWorkoutPanelContent(viewModel, onAction, uiState, noteState, distanceState, segmentState, expandedState)) { Content() }

/**
 * Same pattern as workoutPanels: it wraps CoreWorkoutStatsContent around the UI state and renders
 * it inside the animated scope.
 */
@Composable
internal fun AnimatedVisibilityScope.statsArea(uiState: State<CoreWorkoutUiState>) = with(CoreWorkoutStatsContent(uiState)) { Content() }

/**
 * The phase is the single value that decides the label, the timer color, which middle area shows
 * and which buttons appear. Every other parameter only passes through to the children or the
 * callbacks.
 */
@Composable
fun CoreWorkoutContent(
    paddingValues: PaddingValues,
    brush: Brush,
    viewModel: CoreWorkoutViewModel,
    phaseState: State<CoreWorkoutUiState>,
    onAction: (WorkoutAction) -> Unit,
    selectedState: MutableState<String>,
    progressState: MutableDoubleState,
    countState: MutableIntState,
    flagState: MutableState<Boolean>
) {
    // Reading phaseState.value here subscribes this composable to the state, so a phase change
    // recomposes the header, both visibility blocks and the buttons together.
    val phase = phaseState.value.phase

    Box(
        Modifier.fillMaxSize().background(brush).padding(paddingValues)
    ) {
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ─────── 顶层计时器区域 ───────
            Column(
                modifier = Modifier.padding(top = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 阶段标签
                val phaseLabel = when (phase) {
                    // As an expression, each of these when blocks must cover every WorkoutPhase. A
                    // new phase therefore needs a branch here and in the timer color below.
                    WorkoutPhase.IDLE -> "未开始"
                    // currentSetIndex is printed as stored, with no offset, so an index of 2 reads
                    // as 第2组.
                    WorkoutPhase.WORKING -> "第${phaseState.value.currentSetIndex}组 锻炼中"
                    WorkoutPhase.RESTING -> "第${phaseState.value.currentSetIndex}组 休息中"
                }
                Text(
                    text = phaseLabel,
                    color = Color(0xFF8E8E93),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium
                )

                Spacer(Modifier.height(8.dp))

                // 大字体计时器
                val timerColor = when (phase) {
                    WorkoutPhase.IDLE -> Color(0xFF8E8E93)
                    WorkoutPhase.WORKING -> Color(0xFF34C759)
                    WorkoutPhase.RESTING -> Color(0xFFFF9500)
                }
                // The elapsed seconds come straight from the UI state on every recomposition; this
                // line does no timing of its own.
                Text(
                    text = formatDurationTime(phaseState.value.currentElapsedSeconds),
                    color = timerColor,
                    fontSize = 64.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(Modifier.height(16.dp))

            // ─────── 中部：面板（休息时） / 统计（非休息时）───────
            AnimatedVisibility(
                visible = phase == WorkoutPhase.RESTING,
                enter = fadeIn() + slideInVertically(),
                exit = fadeOut() + slideOutVertically()
            ) {
                // The holders are handed over in order: selectedState becomes noteState,
                // progressState becomes distanceState, countState becomes segmentState, and
                // flagState becomes expandedState.
                workoutPanels(viewModel, onAction, phaseState, selectedState, progressState, countState, flagState)
            }
            // This condition is the complement of the one above, so one block is entering while
            // the other exits. For the length of the fade, both briefly share the column.
            AnimatedVisibility(
                visible = phase != WorkoutPhase.RESTING,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                statsArea(phaseState)
            }

            // The weighted spacer takes the leftover height and pushes the buttons to the bottom.
            // The pause button starts the rest phase, and stop goes out as action 3 through
            // onAction rather than to the view model.
            Spacer(Modifier.weight(1f))

            // ─────── 底部控制按钮 ───────
            CoreControlButtons(
                phase = phase,
                onStart = { viewModel.startWorkout() },
                onPause = { viewModel.startRest() },
                onStop = { onAction(3) },
                onResume = { viewModel.resume() },
            )
            Spacer(Modifier.height(32.dp))
        }
    }
}
