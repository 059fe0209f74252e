/*
 * Composable lambda shared by two screens. The constructor used fixes variant, and invoke draws
 * either the exercise picker bottom sheet or the edit-nickname dialog with the stored label and
 * callbacks. The two constructors take the same types in a different order, and the position of
 * the Function1 decides which one the compiler picks.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.workout.ExercisePickerBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {
    public final int variant;
    public final String label;
    public final Function0 onClick;
    public final Function1 onChange;
    public final int flags;

    public ComposableInvoker(String label,
                             Function1 onChange,
                             Function0 onClick,
                             int flags) {
        // Picked when the Function1 comes second, before the Function0; selects the exercise
        // picker.
        this.variant = 1;
        this.label = label;
        this.onChange = onChange;
        this.onClick = onClick;
        this.flags = flags;
    }

    public ComposableInvoker(String prefix,
                             Function0 onClick,
                             Function1 onChange,
                             int flags) {
        // Picked when the Function0 comes second, before the Function1; selects the nickname
        // dialog.
        this.variant = 0;
        this.label = prefix;
        this.onClick = onClick;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object src, Object key) {
        Composer content;
        // Only 1 is matched; 0 and any other value take the nickname dialog path. Both paths set
        // the lowest flag bit.
        switch (variant) {
            case 1: {
                content = (Composer) src;
                ((Integer) key).getClass();
                ExercisePickerBottomSheetKt.exercisePickerBottomSheet(label, onChange, onClick, content,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                content = (Composer) src;
                ((Integer) key).getClass();
                AccountSettingsScreenKt.EditNicknameDialog(label, onClick, onChange, content,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
