/*
 * Restart callback that re-runs a list-screen composable with the stored action, content and
 * flags, taking the Composer from its first argument. Kind 0 re-runs muscleKnowledgeListScreen;
 * any other kind re-runs ExerciseListScreen.
 */
package ui.knowledge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {
    public final int kind;
    public final Function0 action;
    public final Function1 content;
    public final int flags;

    public RecomposeWrapper(Function0 action, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.action = action;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int n = this.kind;
        final Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        switch (n) {
            default: {
                // The saved flags get their low bit set and pass through updateChangedFlags. The
                // result is the changed mask handed to the re-run call.
                n = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ExerciseListScreenKt.ExerciseListScreen(action, content, composer, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        n = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MuscleKnowledgeScreens.muscleKnowledgeListScreen(action, content, composer, n);
        return Unit.INSTANCE;
    }
}
