/*
 * Routes the change-phone screen callbacks to its view model by action number. Action 0 calls
 * changePhone, 2 sends the unbind code, and 4 and 5 launch the send-code and submit coroutines in
 * the view model scope. Actions 1, 3 and every other number rewrite the UI state. Each rewrite
 * copies the current state and publishes it with compareAndSet in a loop, so a change made by
 * another thread between the read and the write is retried, not overwritten.
 */
package app.settings.ui;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.ixtevel.android.ui.settings.ChangePhoneViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangePhoneActions implements Function0 {
    public final ChangePhoneViewModel viewModel;
    public final int action;

    public ChangePhoneActions(ChangePhoneViewModel viewModel, int action) {
        this.viewModel = viewModel;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        ChangePhoneViewModel vm;
        switch (action) {
            case 0: {
                vm = viewModel;
                vm.changePhone();
                return Unit.INSTANCE;
            }
            case 1: {
                vm = viewModel;
                MutableStateFlow sh = vm.getMutableUiState();
                // Loops until the state it read is still current when written; each retry copies
                // from the fresh value.
                while (true) {
                    Object cur = sh.getValue();
                    // The value after the state differs per branch: 0 here, 2 in case 3 and 1 in
                    // the default branch. The last argument is 204799 here and 260094 in the other
                    // two.
                    ChangePhoneUiState next = ChangePhoneUiState.copy((ChangePhoneUiState) cur, 0, false, null, null, 0, false, null, null, 0, false, false, null, false, false, null, null, null, 204799);
                    if (sh.compareAndSet(cur, next)) return Unit.INSTANCE;
                }
            }
            case 2: {
                vm = viewModel;
                vm.getClass();
                SendUnbindCodeActionKt.sendUnbindCode(vm);
                return Unit.INSTANCE;
            }
            case 3: {
                vm = viewModel;
                MutableStateFlow sh = vm.getMutableUiState();
                while (true) {
                    Object cur = sh.getValue();
                    ChangePhoneUiState next = ChangePhoneUiState.copy((ChangePhoneUiState) cur, 2, false, null, null, 0, false, null, null, 0, false, false, null, false, false, null, null, null, 260094);
                    if (sh.compareAndSet(cur, next)) return Unit.INSTANCE;
                }
            }
            case 4: {
                vm = viewModel;
                vm.getClass();
                SendCodeCoroutine coroutine = new SendCodeCoroutine(vm, null);
                // Launched on the view model scope, so the coroutine ends with the view model;
                // invoke returns at once without waiting for the send.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return Unit.INSTANCE;
            }
            case 5: {
                vm = viewModel;
                vm.getClass();
                ChangePhoneSubmitAction submit = new ChangePhoneSubmitAction(vm, null);
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, submit);
                return Unit.INSTANCE;
            }
            // Every action number outside 0 to 5 ends up here.
            default: {
                vm = viewModel;
                MutableStateFlow sh = vm.getMutableUiState();
                while (true) {
                    Object cur = sh.getValue();
                    ChangePhoneUiState next = ChangePhoneUiState.copy((ChangePhoneUiState) cur, 1, false, null, null, 0, false, null, null, 0, false, false, null, false, false, null, null, null, 260094);
                    if (sh.compareAndSet(cur, next)) return Unit.INSTANCE;
                }
            }
        }
    }
}
