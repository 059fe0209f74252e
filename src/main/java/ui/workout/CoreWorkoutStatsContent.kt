package ui.workout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/**
 * Read-only view: it never writes state and reads uiState again on each recomposition.
 */
internal class CoreWorkoutStatsContent(
    private val uiState: State<CoreWorkoutUiState>,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            statsCard(
                workSeconds = uiState.value.lastWorkDurationSeconds,
                restSeconds = uiState.value.lastRestDurationSeconds,
                totalSeconds = uiState.value.totalDurationSeconds,
            )
            // A non-positive heart rate is treated as no reading and passed as null.
            heartRateZoneCard(
                currentBpm = uiState.value.heartRate.takeIf { it > 0 },
                avgBpm = uiState.value.maxHeartRate,
                activeCaloriesKcal = uiState.value.activeCaloriesKcal,
            )
        }
    }
}
