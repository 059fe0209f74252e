/*
 * Runs one long-lived job for an outdoor run, chosen by branch. Branches 0 to 2 collect the
 * location updates, status or error flows into an OutdoorRunUpdater built with the same branch
 * number. Any other value loops forever and rewrites duration, pace and calories into uiState each
 * second. Being a suspend (Any?) -> Unit lets it be passed where such a function is expected, and
 * the argument is ignored.
 */
package ui.workout

import com.ixtevel.android.ui.workout.OutdoorRunViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

/** 户外跑：按 branch 收集对应状态流，或每秒刷新计时数据 */
internal class WorkoutStateCollector(
    private val branch: Int,
    private val viewModel: OutdoorRunViewModel
) : suspend (Any?) -> Unit {
    /** The launch form callers use: view model, continuation (unused), branch. */
    constructor(viewModel: OutdoorRunViewModel, continuation: Continuation<*>?, branch: Int) : this(branch, viewModel)

    override suspend fun invoke(scope: Any?) = run()

    suspend fun run() {
        when (branch) {
            0 -> viewModel.locationManager.locationUpdates.collect(
                OutdoorRunUpdater(0, viewModel)
            )

            1 -> viewModel.locationManager.locationStatus.collect(
                OutdoorRunUpdater(1, viewModel)
            )

            2 -> viewModel.locationManager.locationErrors.collect(
                OutdoorRunUpdater(2, viewModel)
            )

            // 每秒刷新用时、配速和消耗
            else -> while (true) {
                val now = System.currentTimeMillis()
                // For example, 125000 ms since the session start minus a lastTickMillis of 5000
                // gives 120000 ms, which becomes 120 seconds.
                val elapsed = (now - viewModel.sessionStartMillis - viewModel.lastTickMillis) / 1000
                // update applies the lambda against the current state and retries if the state
                // changed concurrently, so the lambda may run more than once.
                viewModel.uiState.update { s ->
                    val pace = if (s.distanceKm > 0.01 && elapsed > 0) elapsed / s.distanceKm else null
                    // For example, 1800 s with a gravity of 9.8 and a weight of 70 gives 0.5 × 686
                    // = 343.
                    val calories = elapsed / 3600.0 * (viewModel.gravityMps2 * viewModel.bodyWeightKg)
                    s.copy(
                        durationSeconds = elapsed,
                        paceSecondsPerKm = pace,
                        caloriesKcal = calories
                    )
                }
                // The loop's only suspension point; cancelling the coroutine ends the loop here.
                delay(1_000)
            }
        }
    }
}
