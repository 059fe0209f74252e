/*
 * Stores four arguments and a changed mask for one of six composables, chosen by `variant`. Each
 * branch casts the four Object fields to that composable's parameter types and calls it with the
 * Composer given to `invoke`. The Integer argument serves only as a type check. The general
 * constructor leaves both the variant and the types to the caller, so mismatches surface only when
 * `invoke` runs. The second constructor fixes variant 4 and types its callbacks at compile time.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.history.HistoryScreenKt;

import com.ixtevel.android.model.ExerciseDetail;
import com.ixtevel.android.ui.auth.LoginViewModel;
import com.ixtevel.android.ui.knowledge.MuscleDetailViewModel;
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.knowledge.ExerciseDetailScreenKt;
import ui.knowledge.MuscleDetailScreenKt;
import ui.workout.CoreWorkoutScreenKt;
import ui.workout.IndoorRunScreenKt;

public final class ScreenDispatchInvoker implements Function2 {
    /**
     * 0 calls LoginScreen, 1 MonthNavigationHeader, 2 exerciseDetailContent, 3 muscleDetailScreen
     * and 4 CoreWorkoutScreen. 5 and any other value call StatTile.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int changedBits;

    /**
     * Accepts any objects for any variant. Wrong types throw ClassCastException from the casts in
     * `invoke`, not here.
     */
    public ScreenDispatchInvoker(Object first, Object second, Object third, Object fourth, int changedBits, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
    }

    /**
     * Sets variant 4. The Function0 is stored in `second` and the first Function1 in `first`.
     * `invoke` passes `second` before `first`, so CoreWorkoutScreen receives the callbacks in the
     * same order this constructor takes them.
     */
    public ScreenDispatchInvoker(Function0 second, Function1 first, Function1 third, CoreWorkoutViewModel fourth, int changedBits) {
        this.variant = 4;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int variant = this.variant;
        Composer composer;
        Object obj;
        Object obj2;
        Object obj3;
        Object obj4;
        int i2;
        switch (variant) {
            case 0:
                obj = this.first;
                obj2 = this.second;
                obj3 = this.third;
                obj4 = this.fourth;
                // The next line casts the second argument to Integer and null-checks it; its value
                // is never used.
                composer = (Composer) o;
                ((Integer) o2).getClass();
                i2 = this.changedBits;
                // Sets the force bit, bit 0, on the stored mask before updateChangedFlags. For
                // example, 2 becomes 3.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                LoginScreenKt.LoginScreen((LoginViewModel) obj, (Function0) obj2, (Function0) obj3, (Function2) obj4, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                obj = this.first;
                obj2 = this.second;
                obj3 = this.third;
                obj4 = this.fourth;
                // Here the Integer is unboxed with intValue rather than checked with getClass.
                // Both throw on null or a non-Integer, so the branches behave alike.
                composer = (Composer) o;
                ((Integer) o2).intValue();
                i2 = this.changedBits;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                HistoryScreenKt.MonthNavigationHeader((Date) obj, (Function0) obj2, (Function0) obj3, (Function0) obj4, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                obj = this.first;
                obj2 = this.second;
                obj3 = this.third;
                obj4 = this.fourth;
                composer = (Composer) o;
                ((Integer) o2).getClass();
                i2 = this.changedBits;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                // `second` is cast to Modifier here, while in most other branches it holds a
                // callback or a String.
                ExerciseDetailScreenKt.exerciseDetailContent((ExerciseDetail) obj, (Modifier) obj2, (Function1) obj3, (Function1) obj4, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                obj = this.first;
                obj2 = this.second;
                obj3 = this.third;
                obj4 = this.fourth;
                composer = (Composer) o;
                ((Integer) o2).getClass();
                i2 = this.changedBits;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                MuscleDetailScreenKt.muscleDetailScreen((String) obj, (Function0) obj2, (Function1) obj3, (MuscleDetailViewModel) obj4, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                obj2 = this.second;
                obj = this.first;
                obj3 = this.third;
                obj4 = this.fourth;
                composer = (Composer) o;
                ((Integer) o2).getClass();
                i2 = this.changedBits;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                // `obj2` (`second`, the Function0) goes first and `obj` (`first`, a Function1)
                // second, matching the typed constructor.
                CoreWorkoutScreenKt.CoreWorkoutScreen((Function0) obj2, (Function1) obj, (Function1) obj3, (CoreWorkoutViewModel) obj4, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            default:
                obj = this.first;
                obj2 = this.second;
                obj3 = this.third;
                obj4 = this.fourth;
                composer = (Composer) o;
                ((Integer) o2).getClass();
                i2 = this.changedBits;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                // Reached for variant 5 and any value outside 0 to 4. `first` must be a Modifier
                // and `fourth` an ImageVector.
                IndoorRunScreenKt.StatTile((Modifier) obj, (String) obj2, (String) obj3, (ImageVector) obj4, composer, updateChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
