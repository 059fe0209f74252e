/*
 * Restart body for the profile settings card. It holds every argument of one ProfileSettingsCard
 * call and replays that call when Compose recomposes the scope. Nothing is computed here: the
 * gender, height, weight, birth date, two optional targets and their change callbacks pass
 * straight through.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtevel.android.model.UserGender;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class UserProfileFormContent implements Function2 {
    public final double height;
    public final UserGender gender;
    public final Function1 onGenderChange;
    public final Function1 onHeightChange;
    public final Function1 onWeightChange;
    public final Integer targetA;
    public final Integer targetB;
    public final int changedFlags;
    public final double weight;
    public final Date birthDate;
    public final Function1 onBirthDateChange;

    /**
     * The constructor order differs from the field layout. Callers must pass values in this order,
     * which matches the parameter order of ProfileSettingsCard.
     */
    public UserProfileFormContent(UserGender userGender, Function1 function1, double d, Function1 function12, double d3, Function1 function13, Date date, Function1 function14, Integer num, Integer num2, int i) {
        this.gender = userGender;
        this.onGenderChange = function1;
        this.height = d;
        this.onHeightChange = function12;
        this.weight = d3;
        this.onWeightChange = function13;
        this.birthDate = date;
        this.onBirthDateChange = function14;
        this.targetA = num;
        this.targetB = num2;
        this.changedFlags = i;
    }

    public final Unit invoke(Composer composer, int i) {
        UserGender userGender = this.gender;
        Function1 function1 = this.onGenderChange;
        double d = this.height;
        Function1 function12 = this.onHeightChange;
        double d2 = this.weight;
        Function1 function13 = this.onWeightChange;
        Date date = this.birthDate;
        Function1 function14 = this.onBirthDateChange;
        Integer num = this.targetA;
        Integer num2 = this.targetB;
        // The incoming int is ignored. The flags captured at the first call are reused, with the
        // lowest bit set, and normalised by updateChangedFlags. Null targets are passed on
        // unchanged, and the argument order must stay aligned with ProfileSettingsCard.
        SettingsScreenKt.ProfileSettingsCard(userGender, function1, d, function12, d2, function13, date, function14, num, num2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // This generic bridge casts and unboxes its arguments, so a non-Number second value throws
        // ClassCastException.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
