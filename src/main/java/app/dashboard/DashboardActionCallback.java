/*
 * Handles the confirm actions of a dashboard dialog for a DashboardViewModel, with classId
 * choosing the branch. Both branches first hide the dialog through the shared MutableState. Case 0
 * launches FormSectionTitleLambda in the view model's coroutine scope. Any other classId flips
 * isEditMode on widgetStateFlow and saves the dashboard configuration once edit mode is off.
 */
package app.dashboard;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import com.ixtevel.android.ui.dashboard.DashboardViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DashboardActionCallback implements Function0<Unit> {
    public final MutableState dialogVisible;
    public final int classId;
    public final DashboardViewModel viewModel;

    public DashboardActionCallback(DashboardViewModel viewModel, MutableState dialogVisible, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
        this.dialogVisible = dialogVisible;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.classId) {
            case 0:
                this.dialogVisible.setValue(Boolean.FALSE);
                DashboardViewModel dashboardViewModel = this.viewModel;
                // The coroutine runs in viewModelScope with no extra context, so it is cancelled
                // when that scope ends.
                BuildersKt.launch(ViewModelKt.getViewModelScope(dashboardViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FormSectionTitleLambda(dashboardViewModel, null));
                return Unit.INSTANCE;
            default:
                this.dialogVisible.setValue(Boolean.FALSE);
                DashboardViewModel toggledViewModel = this.viewModel;
                MutableStateFlow stateHolder = toggledViewModel.widgetStateFlow;
                // Flip edit mode; leaving it saves the configuration
                while (true) {
                    Object value = stateHolder.getValue();
                    DashboardUiState dashboardUiState = (DashboardUiState) value;
                    // Mask 507 (binary 111111011) clears only bit 2, so only the third argument,
                    // the negated isEditMode, replaces a field. If another writer changed the flow
                    // since the read, compareAndSet fails and the loop retries on the newer value.
                    if (stateHolder.compareAndSet(value, DashboardUiState.copy$default(dashboardUiState, null, null, !dashboardUiState.isEditMode, false, 0, false, null, null, 507))) {
                        // Reads the flow again rather than the copy just written, so the save
                        // decision follows whatever value the flow holds at this moment.
                        if (!((DashboardUiState) toggledViewModel.widgetStateFlow.getValue()).isEditMode) {
                            toggledViewModel.saveDashboardConfig();
                        }
                        return Unit.INSTANCE;
                    }
                }
        }
    }
}
