/*
 * Runs one of four workout-session background jobs, chosen by an integer variant, and each job
 * reads or writes shared state on the given view model. Variant 0 loads settings once. Variants 1
 * and 2 mirror recorder set logs and heart-rate readings into uiState for as long as their flows
 * emit. Any other value runs a once-per-second ticker that updates timers and an accumulated
 * calorie figure. Until variants 0 and 2 have run, the ticker uses whatever body weight and heart
 * rate the view model started with.
 */
package ui.workout

import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class WorkoutSessionCoroutine(
    private val variant: Int,
    private val viewModel: CoreWorkoutViewModel
) : suspend (Any?) -> Unit {
    constructor(viewModel: CoreWorkoutViewModel, continuation: Continuation<*>?, variant: Int) : this(variant, viewModel)

    override suspend fun invoke(scope: Any?) = execute()

    suspend fun execute() = when(variant){
        0 -> loadSettings()
        1 -> collectSetLogs()
        2 -> collectHeartRate()
        else -> trackElapsed()
    }

    private suspend fun loadSettings() {
        // first() takes a single settings snapshot, so later changes to the store are not picked
        // up here.
        val settings = viewModel.preferencesManager.settingsStore.first()
        val maxHr = settings.effectiveMaxHeartRate
        viewModel.bodyWeightKg = settings.weightKg
        viewModel.uiState.update { it.copy(maxHeartRate = maxHr) }
    }

    private suspend fun collectSetLogs() {
        viewModel.sessionRecorder.segments.map { segments -> segments.mapNotNull { it.setLog } }.collect(object : FlowCollector<List<SetLogEntry>> {
            fun onChange(logs: List<SetLogEntry>) {
                viewModel.uiState.update {
                    it.copy(setLogs = logs)
                }
                var vol = 0.0
                // Recomputed from the full list on each emission.
                for (l in logs) vol += l.getVolume()
                viewModel.totalVolumeKg = vol
            }

            override suspend fun emit(value: List<SetLogEntry>) {
                onChange(value)
            }
        })
    }

    private suspend fun collectHeartRate() {
        viewModel.heartRateManager.heartRateFlow.collect(object : FlowCollector<Int> {
            fun onChange(hr: Int) {
                viewModel.uiState.update {
                    it.copy(heartRate = hr)
                }
            }

            override suspend fun emit(value: Int) {
                onChange(value)
            }
        })
    }

    private suspend fun trackElapsed() {
        while (true) {
            delay(1000L)
            val now = System.currentTimeMillis()
            val restSecs = (now - viewModel.lastTickMillis) / 1000L
            // A sessionStartMillis of zero or less means no session has started, so the total
            // duration stays 0.
            val workoutSecs = if (viewModel.sessionStartMillis > 0) (now - viewModel.sessionStartMillis) / 1000L else 0L

            if (viewModel.uiState.value.phase == WorkoutPhase.WORKING) {
                val elapsedWorkSecs = (now - viewModel.lastPauseMillis) / 1000.0
                val hr = viewModel.uiState.value.heartRate
                // Heart-rate based rate when a reading exists, otherwise a flat weight-based estimate
                val kcalPerSecond = if (hr > 0) {
                    // For example, 130 bpm gives (130-40)/30 = 3.0. Anything at or below 70 bpm is
                    // raised to 1.0, and the factor stops rising at 15.0 from 490 bpm.
                    val clamped = hr.minus(40).coerceAtLeast(0).div(30.0).coerceIn(1.0, 15.0)
                    // With a factor of 3.0 and 70 kg, the rate is 3.5*3.0*70/200/60, about 0.061
                    // kcal per second.
                    kotlin.run { (3.5 * clamped) * viewModel.bodyWeightKg / 200.0 / 60.0 }
                } else {
                    (5.0 * viewModel.bodyWeightKg) / 3600.0
                }
                viewModel.distanceMeters += kcalPerSecond * elapsedWorkSecs
            }
            // This is set on every tick in any phase, so the next WORKING tick counts only about
            // one second and not time spent outside WORKING.
            viewModel.lastPauseMillis = now

            viewModel.uiState.update { it.copy(currentElapsedSeconds = restSecs, totalDurationSeconds = workoutSecs, activeCaloriesKcal = viewModel.distanceMeters) }
        }
    }
}
