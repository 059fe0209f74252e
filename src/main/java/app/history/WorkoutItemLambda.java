/*
 * Restart block for two items that share one constructor shape. Class id 0 re-runs
 * workoutDetailContent for a WorkoutSession; any other id re-runs ActivityRowContent for a
 * WorkoutActivity. f$0 and f$3 are held as Object and cast per branch, while the boolean and the
 * Function0 pass straight through.
 */
package app.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.settings.ui.ActivityManageScreen;

import com.ixtevel.android.model.WorkoutActivity;
import com.ixtevel.android.model.WorkoutSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WorkoutItemLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ int f$4;

    public /* synthetic */ WorkoutItemLambda(Object obj, boolean z, Function0 function0, Object obj2, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = z;
        this.f$2 = function0;
        this.f$3 = obj2;
        this.f$4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts on f$0 and f$3 tie each id to the types given at construction. Id 0 needs a
        // WorkoutSession and a Function2; other ids need a WorkoutActivity, and f$3 is cast to
        // Modifier. Any other combination throws ClassCastException.
        switch (this.$r8$classId) {
            case 0:
                WorkoutSession session = (WorkoutSession) this.f$0;
                Function2 function2 = (Function2) this.f$3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // f$4 is the captured changed mask. ORing in 1 (for example, 8 becomes 9) forces
                // the restarted content to run rather than skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1);
                WorkoutDetailScreenKt.workoutDetailContent(session, this.f$1, this.f$2, function2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                WorkoutActivity session2 = (WorkoutActivity) this.f$0;
                Modifier modifier = (Modifier) this.f$3;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.f$4 | 1);
                // The activity row is ActivityRowContent, which takes no modifier.
                app.settings.ui.ActivityRowContentKt.ActivityRowContent(session2, this.f$1, this.f$2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
