/*
 * Restart block shared by two composables. With class id 0 it re-calls
 * WorkoutDetailScreenKt.statCard; with any other id it re-calls
 * AccountSettingsScreenKt.SettingRow. Both receive the three captured strings, two slot objects
 * whose types depend on the branch, the captured flags ORed with 1, and a second captured int that
 * is passed through untouched.
 */
package app.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.settings.ui.AccountSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledIconLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ Object f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ int f$6;

    public /* synthetic */ TitledIconLambda(String str, String str2, String str3, Object obj, Object obj2, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = str3;
        this.f$3 = obj;
        this.f$4 = obj2;
        this.f$5 = i;
        this.f$6 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // f$3 and f$4 are stored as Object and cast per branch, so the class id must agree with
        // what the constructor received. Id 0 needs an ImageVector and a Modifier; any other id
        // needs a Function0 and a Function2. A mismatch makes the casts throw ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                ImageVector icon = (ImageVector) this.f$3;
                Modifier modifier = (Modifier) this.f$4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // f$5 | 1 forces the restarted call; for example, flags 4 become 5 before
                // updateChangedFlags. f$6 reaches statCard unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1);
                WorkoutDetailScreenKt.statCard(this.f$0, this.f$1, this.f$2, icon, modifier, composer, updateChangedFlags, this.f$6);
                return Unit.INSTANCE;
            default:
                Function0 onClick = (Function0) this.f$3;
                Function2 function2 = (Function2) this.f$4;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The same flag handling applies to SettingRow: f$5 is ORed with 1 and f$6 is
                // forwarded unchanged.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.f$5 | 1);
                AccountSettingsScreenKt.SettingRow(this.f$0, this.f$1, this.f$2, onClick, function2, composer2, updateChangedFlags2, this.f$6);
                return Unit.INSTANCE;
        }
    }
}
