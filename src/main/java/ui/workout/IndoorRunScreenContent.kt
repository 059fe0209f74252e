/*
 * Draws the indoor run screen from the current run state on a full-screen vertical gradient. A
 * scrolling column shows the elapsed time, the pace and cadence figures, a grid of run totals, and
 * the recording controls. Each value is read from uiState, so any change to that state redraws the
 * screen. The stop control calls the view model's stopRun with the context before it calls onBack.
 */
package ui.workout

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixtevel.android.ui.workout.IndoorRunViewModel

/**
 * Holds the view model, context, back callback and observed state that invoke needs, so a caller
 * builds this once and then calls it with the padding it gets from its scaffold.
 */
class IndoorRunScreenContent(
    val viewModel: IndoorRunViewModel,
    val context: Context,
    val onBack: (() -> Unit),
    val uiState: State<IndoorRunUiState>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues, composer: Composer = currentComposer, changed: Int = 0) {
        var dirty: Int = changed
        // If the caller set neither bit of mask 6, the composer is asked whether innerPadding
        // differs from the last pass. The answer is recorded as 4 if it does and 2 if it does not.
        if ((dirty and 6) == 0) {
            dirty = dirty or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Nothing changed and skipping is allowed: reuse the previous composition
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Box(
                modifier = Modifier.fillMaxSize().background(
                    Brush.verticalGradient(listOf(Color(0xFF667EEA), Color(0xFF764BA2)))
                )
            ) {
                // innerPadding is applied before the scroll modifier, and the 20/16 dp content
                // padding after it.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Splits the elapsed seconds into hours, minutes and seconds. For 3725 that
                    // gives h=1, m=2, s2=5 and shows "01:02:05". For 125, h is 0, so the hours
                    // field is dropped and it shows "02:05".
                    val totalSeconds: Int = uiState.value.durationSeconds
                    val h: Int = totalSeconds / 3600
                    val m: Int = totalSeconds % 3600 / 60
                    val s2: Int = totalSeconds % 60
                    TimerCard(
                        if (h > 0) String.format("%02d:%02d:%02d", h, m, s2) else String.format("%02d:%02d", m, s2),
                        uiState.value.formatPace,
                        uiState.value.currentCadence
                    )
                    StatsGrid(
                        uiState.value.distanceKm,
                        uiState.value.formatPace,
                        uiState.value.averageCadence,
                        uiState.value.steps,
                        uiState.value.caloriesKcal
                    )
                    Spacer(modifier = Modifier.weight(1.0f))
                    // Passes the recording and paused flags plus four callbacks. The first three
                    // are IndoorRunActions wrappers around the view model, told apart only by the
                    // numbers 0, 1 and 2.
                    IndoorControlButtons(
                        uiState.value.isRecording,
                        uiState.value.isPaused,
                        IndoorRunActions(viewModel, 0),
                        IndoorRunActions(viewModel, 1),
                        IndoorRunActions(viewModel, 2),
                        { viewModel.stopRun(context); onBack() }
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                }
            }
        }
    }
}
