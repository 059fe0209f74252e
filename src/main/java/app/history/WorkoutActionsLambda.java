/*
 * Restart block for two workout detail sections that take only a WorkoutSession. Class id 0
 * re-runs headerSection and any other id re-runs statsGrid. Each receives the new Composer and the
 * captured flags ORed with 1.
 */
package app.history;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtevel.android.model.WorkoutSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WorkoutActionsLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ WorkoutSession f$0;
    public final /* synthetic */ int f$1;

    public /* synthetic */ WorkoutActionsLambda(WorkoutSession workoutSession, int i, int i2) {
        this.$r8$classId = i2;
        this.f$0 = workoutSession;
        this.f$1 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only id 0 selects the header; every other value falls to statsGrid. Both branches pass
        // the same captured session.
        switch (this.$r8$classId) {
            case 0:
                // ORing 1 into the captured flags forces the section to run; for example, 2
                // becomes 3 before updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1);
                WorkoutDetailScreenKt.headerSection(this.f$0, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.f$1 | 1);
                WorkoutDetailScreenKt.statsGrid(this.f$0, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
