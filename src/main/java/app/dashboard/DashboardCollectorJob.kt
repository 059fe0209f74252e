/*
 * Collects one of the view model's flows, picked by type, into a DashboardStateCollector built
 * with the matching type code, which writes each emitted value into the dashboard widget state.
 */
package app.dashboard

import com.ixtevel.android.ui.dashboard.DashboardViewModel

class DashboardCollectorJob(
    val viewModel: DashboardViewModel,
    val type: Int  // 0 heart_rate, 1 steps, 2 settings
) {
    suspend fun run() {
        // Any type other than 0 or 1 falls through to the preferences flow.
        when (type) {
            0 -> {
                viewModel.heartRateManager.heartRate
                    .collect(DashboardStateCollector(viewModel, 0))
            }

            1 -> {
                viewModel.stepCounterManager.stepsToday
                    .collect(DashboardStateCollector(viewModel, 1))
            }

            else -> {
                viewModel.preferencesManager.preferencesFlow
                    .collect(DashboardStateCollector(viewModel, 2))
            }
        }
    }
}
