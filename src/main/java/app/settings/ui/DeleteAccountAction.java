/*
 * Zero-argument callback that routes to one of three delete-account view model actions, chosen by
 * the index given at construction. Two of the actions start a DeleteAccountActionJob in the view
 * model's coroutine scope, so that work ends when the view model is cleared. The third rewrites
 * the UI state directly.
 */
package app.settings.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import settings.DeleteAccountUiState;
import com.ixtevel.android.ui.settings.DeleteAccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeleteAccountAction implements Function0 {
    public final int actionIndex;
    public final DeleteAccountViewModel viewModel;

    public DeleteAccountAction(DeleteAccountViewModel deleteAccountViewModel, int i) {
        this.actionIndex = i;
        this.viewModel = deleteAccountViewModel;
    }

    @Override
    public final Unit invoke() {
        // Index 0 launches the job with tag 1, and index 1 edits the state. Any other value, for
        // example 2 or 7, launches the job with tag 2.
        switch (this.actionIndex) {
            case 0:
                DeleteAccountViewModel deleteAccountViewModel = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(deleteAccountViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountActionJob(deleteAccountViewModel, null, 1));
                return Unit.INSTANCE;
            case 1:
                MutableStateFlow stateHolder = this.viewModel.getMutableUiState();
                // Replaces the state flow's value with a copy of its current value made by
                // DeleteAccountUiState.copy, and collectors receive the new value.
                stateHolder.setValue(DeleteAccountUiState.copy((DeleteAccountUiState) stateHolder.getValue(), null, null, null, null, false, 0, false, null, false, false, false, 15359));
                return Unit.INSTANCE;
            default:
                DeleteAccountViewModel deleteAccountViewModel2 = this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(deleteAccountViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAccountActionJob(deleteAccountViewModel2, null, 2));
                return Unit.INSTANCE;
        }
    }
}
