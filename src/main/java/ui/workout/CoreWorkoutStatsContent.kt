/*
 * Shows a column with a stats card above a heart rate card, both filled from the shared
 * CoreWorkoutUiState holder on each recomposition.
 */
package ui.workout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

internal class CoreWorkoutStatsContent(
    private val uiState: State<CoreWorkoutUiState>,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Both rest arguments receive lastRestDurationSeconds, so the card gets the same value
            // for current and elapsed rest.
            StatsCard(
                elapsedWorkoutSeconds = uiState.value.totalDurationSeconds,
                currentRestDuration = uiState.value.lastRestDurationSeconds,
                elapsedRestSeconds = uiState.value.lastRestDurationSeconds,
            )
            // Takes the same inputs as the panel's heart rate tab, so a non-positive reading
            // becomes null here too.
            HeartRateZoneCard(
                currentBpm = uiState.value.heartRate.takeIf { it > 0 },
                maxHeartRate = uiState.value.maxHeartRate,
                calories = uiState.value.activeCaloriesKcal,
            )
        }
    }
}
