/*
 * Stores the arguments of one of six composables so it can be called again with a new Composer.
 * `variant` selects which composable `invoke` calls, and the same three slots are cast to that
 * composable's parameter types. Five variants pass (first, enabled, Function0) in that order.
 * Variant 2 is set only by the second constructor and passes (enabled, Function1, Function1)
 * instead. `invoke` takes a Composer and an Integer, rebuilds the changed mask from the stored
 * `changedBits` and returns Unit.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings.theme.ThemeOption;
import app.settings.ui.BluetoothDevicesScreens;
import app.settings.ui.SettingsScreenKt;
import app.settings.ui.ThemePickerScreenKt;
import app.share.ui.ShareCardTheme;
import app.share.ui.WorkoutSharePreviewUi;
import app.support.BleDevice;

import com.ixtevel.android.model.ExerciseDefinition;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.workout.ExercisePickerBottomSheetKt;

public final class ComposeActionDelegate implements Function2 {
    /**
     * Selects the branch in `invoke`. Values 0 to 4 each have a case; 5 and every other value fall
     * to the default exerciseRow call.
     */
    public final int variant;
    public final Object first;
    public final boolean enabled;
    public final Function second;
    /**
     * The changed mask captured when the delegate was built. `invoke` never passes it on
     * unchanged: it first sets bit 0, then runs it through updateChangedFlags.
     */
    public final int changedBits;

    /**
     * General constructor for variants 0, 1, 3, 4 and the default. `first` is typed Object here,
     * so a value that doesn't match the chosen variant throws ClassCastException only when
     * `invoke` runs.
     */
    public ComposeActionDelegate(Object first, boolean enabled, Function0 second, int changedBits, int variant) {
        this.variant = variant;
        this.first = first;
        this.enabled = enabled;
        this.second = (Function) second;
        this.changedBits = changedBits;
    }

    /**
     * Fixes `variant` to 2, the only branch that reads both slots as Function1. They reach
     * DeviceAndAdvancedCard in (enabled, first, second) order.
     */
    public ComposeActionDelegate(boolean enabled, Function1 first, Function1 second, int changedBits) {
        this.variant = 2;
        this.enabled = enabled;
        this.first = first;
        this.second = (Function) second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int variant = this.variant;
        Composer composer;
        Object obj;
        Object obj2;
        boolean z;
        int i2;
        switch (variant) {
            case 0:
                obj = this.first;
                obj2 = (Function) this.second;
                // The next line casts the second argument to Integer and unboxes it, so a null or
                // non-Integer throws before anything is drawn. The value itself is never used.
                composer = (Composer) o;
                ((Integer) o2).intValue();
                z = this.enabled;
                i2 = this.changedBits;
                // Bit 0 is the force flag in Compose's changed mask; setting it asks the re-run
                // composable to recompose rather than skip. For example, `changedBits` 6 becomes 7
                // before updateChangedFlags adjusts it.
                int i3 = i2 | 1;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i3);
                LoginScreenKt.TabButton((String) obj, z, (Function0) obj2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                obj = this.first;
                obj2 = (Function) this.second;
                composer = (Composer) o;
                ((Integer) o2).intValue();
                z = this.enabled;
                i2 = this.changedBits;
                int i4 = i2 | 1;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i4);
                BluetoothDevicesScreens.DeviceListItem((BleDevice) obj, z, (Function0) obj2, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                obj = (Function) this.first;
                obj2 = this.second;
                composer = (Composer) o;
                // Unlike the other branches, this one only null-checks the second argument and
                // does not cast it, so any non-null object is accepted.
                o2.getClass();
                z = this.enabled;
                i2 = this.changedBits;
                int i5 = i2 | 1;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i5);
                SettingsScreenKt.DeviceAndAdvancedCard(z, (Function1) obj, (Function1) obj2, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                obj = this.first;
                obj2 = (Function) this.second;
                composer = (Composer) o;
                ((Integer) o2).intValue();
                z = this.enabled;
                i2 = this.changedBits;
                int i6 = i2 | 1;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i6);
                ThemePickerScreenKt.ThemeCard((ThemeOption) obj, z, (Function0) obj2, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                obj = this.first;
                obj2 = (Function) this.second;
                composer = (Composer) o;
                ((Integer) o2).intValue();
                z = this.enabled;
                i2 = this.changedBits;
                int i7 = i2 | 1;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(i7);
                WorkoutSharePreviewUi.themeThumbnailButton((ShareCardTheme) obj, z, (Function0) obj2, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            default:
                obj = this.first;
                obj2 = (Function) this.second;
                composer = (Composer) o;
                ((Integer) o2).intValue();
                z = this.enabled;
                i2 = this.changedBits;
                int i8 = i2 | 1;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(i8);
                // Reached for variant 5 and for any value outside 0 to 4.
                ExercisePickerBottomSheetKt.exerciseRow((ExerciseDefinition) obj, z, (Function0) obj2, composer, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
