/*
 * Stores the arguments of one of five composables so it can be called again with a Composer. Each
 * call takes an int, two objects, the Composer and a changed mask. `variant` picks the composable,
 * and the two objects are cast to its parameter types inside `invoke`. The two typed constructors
 * fix the variant for the Date/Calendar header and the two-string timer card. The general
 * constructor leaves the variant to the caller. Every branch sets bit 0 of the stored
 * `changedBits` before passing it through updateChangedFlags.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.history.HistoryScreenKt;
import app.history.WorkoutDetailScreenKt;
import app.settings.ui.SettingsScreenKt;
import ui.workout.IndoorRunScreenKt;

import com.ixtevel.android.model.WorkoutPhaseSegment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDelegate implements Function2 {
    public final int variant;
    /**
     * An int passed to each composable, in a position that differs by branch. It comes first for
     * SocialLoginButton, setLogItem and NumberPicker, second for SelectedDateHeader and third for
     * TimerCard.
     */
    public final int flags;
    public final Object first;
    public final Object second;
    public final int changedBits;

    /**
     * Typing is deferred to the casts in `invoke`: objects that don't fit the chosen variant throw
     * ClassCastException only when `invoke` runs, not here.
     */
    public ComposeDelegate(int flags, Object first, Object second, int changedBits, int variant) {
        this.variant = variant;
        this.flags = flags;
        this.first = first;
        this.second = second;
        this.changedBits = changedBits;
    }

    /**
     * Sets variant 4, which has no case of its own. It falls to the default branch and calls
     * TimerCard with (first, second, flags).
     */
    public ComposeDelegate(String first, int flags, int changedBits, String second) {
        this.variant = 4;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    /**
     * Sets variant 1, the SelectedDateHeader branch, so the Date and Calendar types are fixed by
     * the compiler instead of by the casts in `invoke`.
     */
    public ComposeDelegate(Date first, int flags, Calendar second, int changedBits) {
        this.variant = 1;
        this.first = first;
        this.flags = flags;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int variant = this.variant;
        Composer composer;
        Object obj;
        Object obj2;
        int i2;
        Object obj3;
        int i3;
        switch (variant) {
            case 0:
                obj = this.first;
                obj2 = this.second;
                composer = (Composer) o;
                // This branch, and variant 2, only null-check the second argument; the others also
                // require it to be an Integer. Its value is unused in every branch.
                o2.getClass();
                i2 = this.flags;
                i3 = this.changedBits;
                // Sets the force bit, bit 0, of the changed mask. For example, `changedBits` 4
                // becomes 5, and updateChangedFlags then adjusts it for the re-run call.
                int i4 = i3 | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i4);
                LoginScreenKt.SocialLoginButton(i2, (String) obj, (Function0) obj2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                obj = this.first;
                obj2 = this.second;
                composer = (Composer) o;
                ((Integer) o2).intValue();
                i2 = this.flags;
                i3 = this.changedBits;
                int i5 = i3 | 1;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i5);
                HistoryScreenKt.SelectedDateHeader((Date) obj, i2, (Calendar) obj2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                obj3 = this.first;
                obj2 = this.second;
                composer = (Composer) o;
                o2.getClass();
                i2 = this.flags;
                i3 = this.changedBits;
                int i6 = i3 | 1;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i6);
                WorkoutDetailScreenKt.setLogItem(i2, (WorkoutPhaseSegment) obj3, (Function0) obj2, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                obj = this.first;
                obj2 = this.second;
                composer = (Composer) o;
                ((Integer) o2).intValue();
                i2 = this.flags;
                i3 = this.changedBits;
                int i7 = i3 | 1;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i7);
                // The int goes in first here, then `first` as the Function1 and `second` as the
                // List.
                SettingsScreenKt.NumberPicker(i2, (Function1) obj, (List) obj2, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                obj = this.first;
                obj2 = this.second;
                composer = (Composer) o;
                ((Integer) o2).intValue();
                i2 = this.flags;
                i3 = this.changedBits;
                int i8 = i3 | 1;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(i8);
                // Reached for variant 4 and any other value outside 0 to 3. The two strings come
                // first and the int last.
                IndoorRunScreenKt.TimerCard((String) obj, (String) obj2, i2, composer, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
