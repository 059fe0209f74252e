/*
 * Sets or clears one flag on the dashboard's widgetStateFlow, chosen by classId. Case 0 sets the
 * sixth DashboardUiState field to true, 1 sets it to false, and any other value changes no state.
 * Each update runs as a compareAndSet retry loop, so it lands on the latest state even under
 * concurrent writers.
 */
package app.dashboard;

import com.ixtevel.android.ui.dashboard.DashboardViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionCallback implements Function0 {
    public final int classId;
    public final DashboardViewModel viewModel;

    public ViewModelActionCallback(DashboardViewModel viewModel, int classId) {
        this.classId = classId;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                DashboardViewModel dashboardViewModel = this.viewModel;
                MutableStateFlow stateHolder = dashboardViewModel.widgetStateFlow;
                while (true) {
                    Object value = stateHolder.getValue();
                    // Mask 479 (binary 111011111) clears only bit 5, so only the sixth argument is
                    // applied. The false, false and 0 in the other slots are ignored, and those
                    // fields keep their current values.
                    if (stateHolder.compareAndSet(value, DashboardUiState.copy$default((DashboardUiState) value, null, null, false, false, 0, true, null, null, 479))) {
                        return Unit.INSTANCE;
                    }
                }
            case 1:
                DashboardViewModel resetViewModel = this.viewModel;
                MutableStateFlow resetHolder = resetViewModel.widgetStateFlow;
                while (true) {
                    Object resetValue = resetHolder.getValue();
                    if (resetHolder.compareAndSet(resetValue, DashboardUiState.copy$default((DashboardUiState) resetValue, null, null, false, false, 0, false, null, null, 479))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                this.viewModel.getClass();
                return Unit.INSTANCE;
        }
    }
}
