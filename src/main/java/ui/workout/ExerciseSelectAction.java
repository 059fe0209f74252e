/*
 * Click action for one exercise entry. When invoked, it adds the exercise's id to the
 * recent-exercise store through the given Context and then passes that id to the selection
 * callback. The kind value is stored, but as every branch below shows, it does not change the
 * outcome.
 */
package ui.workout;

import android.content.Context;

import com.ixtevel.android.model.ExerciseDefinition;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExerciseSelectAction implements Function0 {
    /**
     * Branch selector fixed at construction; 0, 1 and any other value all take the same path.
     */
    public final int kind;
    public final Context context;
    public final ExerciseDefinition definition;
    public final Function1 onSelected;

    public ExerciseSelectAction(Context context, ExerciseDefinition exerciseDefinition, Function1 onSelected, int kind) {
        this.kind = kind;
        this.context = context;
        this.definition = exerciseDefinition;
        this.onSelected = onSelected;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Function1 onSelected = this.onSelected;
        ExerciseDefinition exerciseDefinition = this.definition;
        Context context = this.context;
        // every kind records the exercise as recently used and then reports its id
        switch (kind) {
            case 0: {
                List recentIds = RecentExercises.INSTANCE.getRecentIds();
                // Recording comes first, so the callback is reached only after addRecent returns;
                // if addRecent throws, the selection is never reported.
                RecentExercises.addRecent(context, exerciseDefinition.getId());
                onSelected.invoke(exerciseDefinition.getId());
                return Unit.INSTANCE;
            }
            case 1: {
                List recentIds = RecentExercises.INSTANCE.getRecentIds();
                RecentExercises.addRecent(context, exerciseDefinition.getId());
                onSelected.invoke(exerciseDefinition.getId());
                return Unit.INSTANCE;
            }
            default: {
                List recentIds = RecentExercises.INSTANCE.getRecentIds();
                RecentExercises.addRecent(context, exerciseDefinition.getId());
                onSelected.invoke(exerciseDefinition.getId());
                return Unit.INSTANCE;
            }
        }
    }
}
