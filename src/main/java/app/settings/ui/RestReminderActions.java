/*
 * Maps one rest-reminder setting change to a view model config update, chosen by kind. Kinds 0, 3
 * and 2, and any value outside 0 to 3, read a Boolean and pass it to a RestReminderUpdater with
 * index 0, 1, 3 and 2 in that order. Kind 1 reads a Float and passes its rounded value to a
 * RestReminderCopyFunction.
 */
package app.settings.ui;

import com.ixtevel.android.ui.settings.RestReminderViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RestReminderActions implements Function1<Object, Unit> {
    public final RestReminderViewModel viewModel;
    public final int kind;

    public RestReminderActions(RestReminderViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object passed) {
        switch (kind) {
            case 0: {
                // The cast requires a Boolean argument for every kind except 1, which must receive
                // a Float; the wrong type throws ClassCastException.
                boolean enabled = ((Boolean) passed).booleanValue();
                RestReminderUpdater updater = new RestReminderUpdater(enabled, 0);
                viewModel.updateConfig(updater);
                return Unit.INSTANCE;
            }
            case 3: {
                boolean enabled = ((Boolean) passed).booleanValue();
                RestReminderUpdater updater = new RestReminderUpdater(enabled, 1);
                viewModel.updateConfig(updater);
                return Unit.INSTANCE;
            }
            case 2: {
                boolean enabled = ((Boolean) passed).booleanValue();
                RestReminderUpdater updater = new RestReminderUpdater(enabled, 3);
                viewModel.updateConfig(updater);
                return Unit.INSTANCE;
            }
            case 1: {
                // The value rounds to the nearest whole number, so 4.9f becomes 5.
                RestReminderCopyFunction copy = new RestReminderCopyFunction(Math.round(((Float) passed).floatValue()));
                // Math.round on a float gives an int with halves rounded up, so 2.5f gives 3 and
                // -2.5f gives -2.
                viewModel.updateConfig(copy);
                return Unit.INSTANCE;
            }
            default: {
                boolean enabled = ((Boolean) passed).booleanValue();
                RestReminderUpdater updater = new RestReminderUpdater(enabled, 2);
                viewModel.updateConfig(updater);
                return Unit.INSTANCE;
            }
        }
    }
}
