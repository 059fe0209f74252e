/*
 * Renders the top app bar for the generic workout screen. The title slot shows the activity's
 * display name through KnowledgeTitle, and the navigation slot uses WorkoutNavIconLambda variant
 * 1, which receives the menu flag, the live UI state and the back callback. The bar's color comes
 * from ComposeCalls.transparent. All four captured values are set once in the constructor and only
 * read here.
 */
package ui.workout;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import ui.knowledge.KnowledgeTitle;

import com.ixtevel.android.model.WorkoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GenericWorkoutTopBarContent implements Function2 {
    public final WorkoutActivity $activity;
    public final State<GenericWorkoutUiState> $uiState;
    public final Function0<Unit> $onNavigateBack;
    public final MutableState<Boolean> $showMenu;

    public GenericWorkoutTopBarContent(WorkoutActivity $activity, State<GenericWorkoutUiState> $uiState, Function0<Unit> $onNavigateBack, MutableState<Boolean> $showMenu) {
        this.$activity = $activity;
        this.$uiState = $uiState;
        this.$onNavigateBack = $onNavigateBack;
        this.$showMenu = $showMenu;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer $composer, int $changed) {
        // The bar is skipped only when the low two flag bits equal 2 and the composer is skipping;
        // any other flag pattern rebuilds it.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-825611914, $changed, -1, "com.ixtevel.android.ui.workout.GenericWorkoutScreen.<anonymous> (GenericWorkoutScreen.kt:51)");
        }
        // Each slot lambda goes through rememberComposableLambda under its own key, so the
        // composition keeps one lambda per slot across recompositions.
        ComposeCalls.topBar(ComposableLambdaKt.rememberComposableLambda(-1273210062, true, new KnowledgeTitle(this.$activity.getDisplayName()), $composer, 54), ComposableLambdaKt.rememberComposableLambda(1026454512, true, new WorkoutNavIconLambda(1, this.$showMenu, this.$uiState, this.$onNavigateBack), $composer, 54), ComposeCalls.transparent(), 0L, 0L, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
