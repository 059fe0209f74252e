/*
 * Emits one lazy grid cell per item, and each cell renders dashboardWidgetCard from the current
 * DashboardUiState. Each cell also gets five click handlers, which it builds once and keeps with
 * remember until their keys change. Four handlers wrap the view model, and the fifth wraps the
 * caller's callbacks and expandedState.
 */
package app.dashboard

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.ixtevel.android.ui.dashboard.DashboardViewModel

/**
 * Adds one dashboard widget card to the grid for each item.
 */
@Suppress("unused")
fun LazyGridScope.DashboardGridItemContent(
    items: List<GridItem>,
    viewModel: DashboardViewModel,
    context: Context,
    onItemSelect: (GridItem) -> Unit,
    onEditToggle: () -> Unit,
    onPlayToggle: () -> Unit,
    onRefresh: () -> Unit,
    uiState: State<DashboardUiState>,
    expandedState: MutableState<Any?>
) {
    items(
        count = items.size,
    ) { index ->
        val item = items[index]
        // Reading uiState.value inside the item content subscribes each cell to that state, so a
        // change to any field recomposes the visible cells.
        val state = uiState.value
        val summary = state.todaySummary
        val heartRate = state.heartRate
        val isEditMode = state.isEditMode
        val isPlaying = state.isPlaying
        val currentTrackName = state.currentTrackName

        // Keyed on both viewModel and item, so if a different item lands at this index it gets a
        // fresh action rather than one bound to the old item.
        val onClick1 = remember(viewModel, item) { ViewModelAction(0, viewModel, item) }
        // These three handlers depend only on the view model and differ only in the code 0, 1 or 2
        // they carry.
        val onClick2 = remember(viewModel) { ViewModelActionCallback(viewModel, 0) }
        val onClick3 = remember(viewModel) { ViewModelActionCallback(viewModel, 1) }
        val onClick4 = remember(viewModel) { ViewModelActionCallback(viewModel, 2) }
        // Rebuilt whenever the item, the context or any of the four callbacks changes;
        // expandedState is passed in but is not one of the keys.
        val onClick5 = remember(item, context, onItemSelect, onEditToggle, onPlayToggle, onRefresh) {
            ExerciseSelectionHandler(item, context, onItemSelect, onEditToggle, onPlayToggle, onRefresh, expandedState)
        }

        dashboardWidgetCard(
            gridItem = item,
            todaySummary = summary,
            heartRate = heartRate,
            isEditMode = isEditMode,
            isPlaying = isPlaying,
            onTrainingSelect = onClick1,
            onGeneralExerciseSelect = onClick2,
            onAnalysisSelect = onClick3,
            onSettingsSelect = onClick4,
            onBack = onClick5,
            currentTrackName = currentTrackName,
        )
    }
}
