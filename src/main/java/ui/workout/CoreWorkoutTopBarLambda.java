/*
 * Draws the core-workout screen's top bar as a composable body that takes a Composer and a
 * changed-flags integer. It pairs a shared title lambda with a remembered navigation-icon lambda,
 * which is built from the two captured state holders and the back callback. Both go to
 * ComposeCalls.topBar with a transparent container colour and black colours for the icon and
 * title. Compose can skip the whole body when it reports that nothing changed.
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

public final class CoreWorkoutTopBarLambda implements Function2 {
    /**
     * Handed unchanged to the navigation-icon lambda, together with mutableState and onBack; this
     * class never reads it itself.
     */
    public final State state;
    public final MutableState mutableState;
    public final Function0 onBack;

    public CoreWorkoutTopBarLambda(State state, Function0 onBack, MutableState mutableState) {
        this.state = state;
        this.onBack = onBack;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // The body runs unless the low two bits of the changed flags equal 2 and the composer
        // allows skipping; in that case skipToGroupEnd keeps the previous output.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // Trace start and end sit behind the same check, so they are always emitted as a pair.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1464401489, intValue, -1, "com.ixtevel.android.ui.workout.CoreWorkoutScreen.<anonymous> (CoreWorkoutScreen.kt:90)");
            }
            ComposableLambda titleLambda = CoreWorkoutComposables.lambda1;
            // Remembered under a fixed key, so the same icon lambda survives recompositions; kind
            // 0 picks the core-workout branch of WorkoutNavIconLambda.
            ComposableLambda navigationIconLambda = ComposableLambdaKt.rememberComposableLambda(1587380009, true, new WorkoutNavIconLambda(0, this.mutableState, this.state, this.onBack), composer, 54);
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            Color.Companion companion = Color.Companion;
            long transparent_0d7_KjU = ComposeCalls.transparent();
            long iconColor = ComposeCalls.black();
            long titleColor = ComposeCalls.black();
            int defaultsFlags = TopAppBarDefaults.$stable << 15;
            ComposeCalls.topBar(titleLambda, navigationIconLambda, transparent_0d7_KjU, iconColor, titleColor, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
