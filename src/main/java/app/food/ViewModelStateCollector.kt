/*
 * Pushes each value a flow emits into a view model's state, with both the view model's type and
 * the value's type chosen by kind. The collector keeps no state of its own. It only overwrites or
 * copies the target's state flow, so the latest emission replaces the earlier ones.
 */
package app.food

import app.settings.ui.ActivityConfigUi
import app.settings.ui.SettingsUiState
import com.ixtevel.android.model.AppSettings
import com.ixtevel.android.storage.WorkoutSessionEntity
import com.ixtevel.android.ui.history.HistoryViewModel
import com.ixtevel.android.ui.settings.ActivityManagementViewModel
import com.ixtevel.android.ui.settings.SettingsViewModel
import com.ixtevel.android.ui.workout.ActivitySelectionViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collectors of CoroutineTaskBlock's flows: kind picks the view model and what its state takes
 * (1 history rows, 3 activity configs, 4 the built settings state, 5 the enabled activities).
 */
class ViewModelStateCollector(private val viewModel: Any, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // If kind does not match the view model's real type, or the value has the wrong type, the
        // cast throws a ClassCastException. Any kind other than 1, 3 or 4 falls into the last
        // branch.
        when (kind) {
            1 -> {
                val vm = viewModel as HistoryViewModel
                val sessions = (value as List<WorkoutSessionEntity>).map(WorkoutSessionEntity::toWorkoutSession)
                // copy keeps the other history fields as they were and ends loading as soon as the
                // first list arrives.
                vm.historyStateFlow.value = vm.historyStateFlow.value.copy(allSessions = sessions, isLoading = false)
            }
            // Configs whose activity is null are dropped, so the list can be shorter than
            // activityConfigs.
            3 -> (viewModel as ActivityManagementViewModel).mutableActivities.value =
                (value as AppSettings).activityConfigs.mapNotNull { config ->
                    config.activity?.let { ActivityConfigUi(config.id, it.displayName, it.description, config.enabled) }
                }
            4 -> (viewModel as SettingsViewModel)._settings.value = value as SettingsUiState
            else -> {
                val vm = viewModel as ActivitySelectionViewModel
                vm._uiState.value = vm._uiState.value.copy(enabledActivities = (value as AppSettings).enabledActivities, isLoading = false)
            }
        }
    }
}
