/*
 * Callback for the activity management view model. Kind 0 and every other kind alike set the
 * selection mode flow to false.
 */
package app.settings.ui;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.ixtevel.android.ui.settings.ActivityManagementViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityManagementActions implements Function0 {
    public final ActivityManagementViewModel viewModel;
    public final int kind;

    public ActivityManagementActions(ActivityManagementViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableStateFlow sh = viewModel.mutableSelectionMode;
                Boolean next = Boolean.valueOf(false);
                sh.getClass();
                // A MutableStateFlow ignores a value equal to the current one, so calling this
                // while already false notifies no collector.
                sh.setValue(next);
                return Unit.INSTANCE;
            }
            default:
                MutableStateFlow sh = viewModel.mutableSelectionMode;
                Boolean next = Boolean.valueOf(false);
                sh.getClass();
                sh.setValue(next);
                return Unit.INSTANCE;
        }
    }
}
