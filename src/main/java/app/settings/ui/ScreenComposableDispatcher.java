/*
 * One composable lambda class for four settings widgets, chosen by kind: 0 draws the bindings
 * card, 1 the change-phone sheet, 2 a rest-reminder option row, and 3 or any other value the
 * account header card. The three constructors pack each widget's arguments into the shared untyped
 * fields first, second, third, flag and callback. Invoke casts them back to the types its branch
 * expects, so a wrong type surfaces only when invoked. Every branch ignores the Integer's value
 * and sets the lowest bit of the stored change flags.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.ixtevel.android.ui.settings.ChangePhoneViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableDispatcher implements Function2 {
    public final int kind;

    /**
     * Untyped slots whose content depends on the constructor; first holds an icon, the bindings
     * list or a phone string.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object callback;
    public final int changed;
    public ScreenComposableDispatcher(ImageVector icon,
                       String title,
                       String subtitle,
                       boolean checked,
                       Function1 onChange,
                       int changedFlags) {
        // Fixed at 2, so invoke draws the reminder option row.
        this.kind = 2;
        this.first = icon;
        this.second = title;
        this.third = subtitle;
        this.flag = checked;
        this.callback = onChange;
        this.changed = changedFlags;
    }

    /**
     * The caller supplies kind. Kind 0 needs a List in bindings and a Function0 as onCancel; kind
     * 1 needs a String and a ChangePhoneViewModel in those places.
     */
    public ScreenComposableDispatcher(Object bindings,
                       boolean loading,
                       Function0 onBind,
                       Function0 onUnbind,
                       Object onCancel,
                       int changedFlags,
                       int kind) {
        this.kind = kind;
        this.first = bindings;
        this.flag = loading;
        this.second = onBind;
        this.third = onUnbind;
        this.callback = onCancel;
        this.changed = changedFlags;
    }

    public ScreenComposableDispatcher(boolean dialogShown,
                       String pendingPhone,
                       String nickname,
                       String detail,
                       Function1 onDismiss,
                       int changedFlags) {
        // Fixed at 3, which falls to the default branch and the account header card.
        this.kind = 3;
        this.flag = dialogShown;
        this.first = pendingPhone;
        this.second = nickname;
        this.third = detail;
        this.callback = onDismiss;
        this.changed = changedFlags;
    }
    @Override
    public final Object invoke(Object src, Object key) {
        switch (kind) {
            case 0: {
                Composer content = (Composer) src;
                ((Integer) key).getClass();
                AccountSettingsScreenKt.BindingsCard((List) first, flag,
                        (Function0) second, (Function0) third, (Function0) callback,
                        content, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer content = (Composer) src;
                ((Integer) key).getClass();
                // For kind 1 the slot named onCancel carries the ChangePhoneViewModel, so callers
                // must pass a view model there.
                ChangePhoneSheetKt.ChangePhoneSheet((String) first, flag,
                        (Function0) second, (Function0) third,
                        (ChangePhoneViewModel) callback, content,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer content = (Composer) src;
                ((Integer) key).getClass();
                RestReminderComposablesKt.ReminderOptionItem((ImageVector) first, (String) second,
                        (String) third, flag, (Function1) callback, content,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer content = (Composer) src;
                ((Integer) key).getClass();
                // Here flag holds dialogShown, and the three text slots go out in constructor
                // order.
                SettingsScreenKt.AccountHeaderCard(flag, (String) first, (String) second, (String) third,
                        (Function1) callback, content, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
