/*
 * Draws the outdoor-run top bar. A remembered title lambda built from the stored title string and
 * a remembered navigation-icon lambda are passed to ComposeCalls.topBar, along with the caller's
 * container colour and white icon and title colours. All inputs are captured once in the
 * constructor, so showing a different title, colour, state or back action needs a new instance.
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

import ui.knowledge.KnowledgeTitle;

public final class OutdoorTopBarLambda implements Function2 {
    /**
     * Packed Compose colour value, passed straight through as the bar's container colour.
     */
    public final long containerColor;
    public final String title;
    public final State state;
    public final MutableState mutableState;
    public final Function0 onBack;

    public OutdoorTopBarLambda(long containerColor, String title, State state, Function0 onBack, MutableState mutableState) {
        this.containerColor = containerColor;
        this.title = title;
        this.state = state;
        this.onBack = onBack;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Work is skipped when the low two bits of the changed flags are 2 and the composer
        // permits skipping; otherwise the bar is emitted again.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-339454608, intValue, -1, "com.ixtevel.android.ui.workout.OutdoorRunScreen.<anonymous> (OutdoorRunScreen.kt:86)");
            }
            // Each rememberComposableLambda call uses its own fixed key, so the title and icon
            // lambdas keep separate remembered slots across recompositions.
            ComposableLambda titleLambda = ComposableLambdaKt.rememberComposableLambda(-502670028, true, new KnowledgeTitle(this.title), composer, 54);
            // Kind 3 is not one of the numbered branches of WorkoutNavIconLambda, so it lands in
            // the default branch, which draws the outdoor-run icon.
            ComposableLambda navigationIconLambda = ComposableLambdaKt.rememberComposableLambda(1711713590, true, new WorkoutNavIconLambda(3, this.mutableState, this.state, this.onBack), composer, 54);
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long containerColor = this.containerColor;
            Color.Companion companion = Color.Companion;
            long iconColor = ComposeCalls.white();
            long titleColor = ComposeCalls.white();
            int defaultsFlags = TopAppBarDefaults.$stable << 15;
            ComposeCalls.topBar(titleLambda, navigationIconLambda, containerColor, iconColor, titleColor, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
