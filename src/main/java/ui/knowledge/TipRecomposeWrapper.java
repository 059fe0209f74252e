/*
 * Restart callback that redraws one ContentBlock.Tip. Kind 0 calls
 * ExerciseDetailScreenKt.exerciseTipBlockView; any other kind calls
 * MuscleDetailScreenKt.tipBlockView. Both receive the Composer taken from the first argument.
 */
package ui.knowledge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtevel.android.model.ContentBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TipRecomposeWrapper implements Function2 {
    public final int kind;
    public final int flags;
    public final ContentBlock.Tip tip;

    public TipRecomposeWrapper(ContentBlock.Tip tip, int flags, int kind) {
        super();
        this.kind = kind;
        this.tip = tip;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int n = kind;
        final Composer composer = (Composer)p1;
        ((Integer)p2).intValue();
        switch (n) {
            default: {
                // The saved flags with bit 0 set pass through updateChangedFlags before the call.
                n = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                MuscleDetailScreenKt.tipBlockView(tip, composer, n);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        n = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ExerciseDetailScreenKt.exerciseTipBlockView(tip, composer, n);
        return Unit.INSTANCE;
    }
}
