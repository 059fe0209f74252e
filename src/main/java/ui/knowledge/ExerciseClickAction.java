/*
 * Zero-argument click callback that casts the stored block to ContentBlock.Exercise, reads its
 * exercise id, passes that id to onExerciseClick, then returns Unit.
 */
package ui.knowledge;

import com.ixtevel.android.model.ContentBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExerciseClickAction implements Function0 {
    public final int kind;
    public final ContentBlock block;
    public final Function1 onExerciseClick;

    public ExerciseClickAction(Function1 onExerciseClick, ContentBlock block, int kind) {
        this.kind = kind;
        this.onExerciseClick = onExerciseClick;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        Object p;
        // Every value of kind takes the same path. The block must be a ContentBlock.Exercise, or
        // the cast throws ClassCastException before the callback runs.
        switch (n) {
            default: {
                p = ((ContentBlock.Exercise)block).getExerciseId();
                onExerciseClick.invoke(p);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        p = ((ContentBlock.Exercise)block).getExerciseId();
        onExerciseClick.invoke(p);
        return Unit.INSTANCE;
    }
}
