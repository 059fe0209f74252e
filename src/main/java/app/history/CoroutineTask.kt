package app.history

import com.ixtevel.android.ui.history.WorkoutDetailViewModel

/** The detail screen's effect: each event of the view model (a finished delete) goes back. */
suspend fun CoroutineTask(viewModel: WorkoutDetailViewModel, onBack: () -> Unit) {
    viewModel.events.collect { onBack() }
}
