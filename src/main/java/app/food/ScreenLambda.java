/*
 * Lets a screen-level composable be called again with the arguments it was first given. The
 * constructors store the screen's callbacks, its main object, a view model or an extra action, and
 * the change flags. invoke casts them back and calls the screen with the composer it receives.
 * Kind 0 draws the food log list screen, 1 the dashboard screen, 2 the exercise detail screen, and
 * any other kind the core workout control buttons. The fields are shared across kinds, so one
 * field holds different types depending on kind.
 */
package app.food;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ixtevel.android.auth.AuthManager;
import com.ixtevel.android.food.FoodLogListViewModel;
import com.ixtevel.android.model.WorkoutPhase;
import com.ixtevel.android.ui.dashboard.DashboardViewModel;
import com.ixtevel.android.ui.knowledge.ExerciseDetailViewModel;

import app.dashboard.DashboardScreenKt;
import ui.knowledge.ExerciseDetailScreenKt;
import ui.workout.CoreWorkoutScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object subject;
    public final Function0 callback;
    /**
     * Typed as Object so it can hold a Function0, or the exercise id String for kind 2.
     */
    public final Object other;
    /**
     * Typed as Function so that both Function0 and Function1 fit; invoke casts it per kind.
     */
    public final Function handler;
    public final Object dependency;
    public final int changed;

    /**
     * Only this constructor can produce kind 1 or the default kind. For kind 1, subject must be a
     * Function1 and dependency a DashboardViewModel. For the default kind, subject must be a
     * WorkoutPhase and dependency a Function0.
     */
    public ScreenLambda(Object subject, Function0 callback, Function0 other, Function0 handler, Object dependency, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.callback = callback;
        this.other = other;
        this.handler = handler;
        this.dependency = dependency;
        this.changed = changed;
    }

    /**
     * Kind 2: the exercise id goes into other, and the two Function1 handlers go into handler and
     * subject. invoke passes them to the screen in that order.
     */
    public ScreenLambda(String other, Function0 callback, Function1 handler, Function1 subject, ExerciseDetailViewModel exerciseDetailViewModel, int changed) {
        this.kind = 2;
        this.other = other;
        this.callback = callback;
        this.handler = handler;
        this.subject = subject;
        this.dependency = exerciseDetailViewModel;
        this.changed = changed;
    }

    /**
     * Kind 0: the auth manager sits in subject and the food log view model in dependency.
     */
    public ScreenLambda(Function0 callback, Function0 other, Function0 handler, AuthManager authManager, FoodLogListViewModel foodLogListViewModel, int changed) {
        this.kind = 0;
        this.callback = callback;
        this.other = other;
        this.handler = handler;
        this.subject = authManager;
        this.dependency = foodLogListViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object subject = this.subject;
        Object dependency = this.dependency;
        int updateChangedFlags;
        Composer composer;
        switch (this.kind) {
            case 0:
                AuthManager authManager = (AuthManager) subject;
                FoodLogListViewModel foodLogListViewModel = (FoodLogListViewModel) dependency;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // As in every branch, the stored flags get bit 0 set and pass through
                // updateChangedFlags. The flags argument of invoke is only touched, never used.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FoodLogComponents.FoodLogListScreen(this.callback, (Function0) this.other, (Function0) this.handler, authManager, foodLogListViewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Function1 onSelect = (Function1) subject;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DashboardScreenKt.dashboardScreen(onSelect, this.callback, (Function0) this.other, (Function0) this.handler, (DashboardViewModel) dependency, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                String exerciseId = (String) this.other;
                Function1 firstHandler = (Function1) this.handler;
                Function1 secondHandler = (Function1) subject;
                ExerciseDetailViewModel exerciseDetailViewModel = (ExerciseDetailViewModel) dependency;
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // firstHandler comes from handler and secondHandler from subject. Swapping them in
                // the constructor would swap the screen's two callbacks.
                ExerciseDetailScreenKt.exerciseDetailScreen(exerciseId, this.callback, firstHandler, secondHandler, exerciseDetailViewModel, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                WorkoutPhase workoutPhase = (WorkoutPhase) subject;
                composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // dependency is passed here as the fourth Function0, so for this kind it must hold
                // an action rather than a view model.
                CoreWorkoutScreenKt.CoreControlButtons(workoutPhase, this.callback, (Function0) this.other, (Function0) this.handler, (Function0) dependency, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
