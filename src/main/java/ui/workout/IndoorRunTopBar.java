/*
 * Draws the indoor run screen's top app bar inside a Scaffold. It combines a shared title lambda,
 * a navigation icon built from the captured title state, menu flag and back callback, and fixed
 * colours.
 */
package ui.workout;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndoorRunTopBar implements Function2 {
    public final Function0 onBackClick;
    /**
     * Passed on to the navigation icon lambda and not read in this class.
     */
    public final MutableState showMenuState;
    public final State titleState;

    public IndoorRunTopBar(State state, Function0 function0, MutableState mutableState) {
        this.titleState = state;
        this.onBackClick = function0;
        this.showMenuState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer Scaffold = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && Scaffold.getSkipping()) {
            Scaffold.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(209360335, intValue, -1, "com.ixtevel.android.ui.workout.IndoorRunScreen.<anonymous> (IndoorRunScreen.kt:51)");
            }
            ComposableLambda composableLambda1 = WorkoutComposables.composableLambda1;
            // rememberComposableLambda keeps one lambda instance across recompositions of this
            // scope, so the top bar is not handed a new object each time. The true argument marks
            // it as tracked.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-2019690551, true, new WorkoutNavIconLambda(2, this.showMenuState, this.titleState, this.onBackClick), Scaffold, 54);
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            Color.Companion companion = Color.Companion;
            // The container is transparent so whatever is drawn behind the bar shows through. The
            // other colour slots are all white.
            long transparent_0d7_KjU = ComposeCalls.transparent();
            long white_0d7_KjU = ComposeCalls.white();
            ComposeCalls.topBar(composableLambda1, rememberComposableLambda, transparent_0d7_KjU, ComposeCalls.white(), white_0d7_KjU, Scaffold, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
