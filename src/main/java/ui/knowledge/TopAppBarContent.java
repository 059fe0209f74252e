/*
 * Composable body for a top app bar, picked by kind: 0 builds the exercise-detail bar, 1 the
 * muscle-detail bar, and any other value the Bluetooth-devices settings bar. Each branch builds a
 * title and a navigation lambda and passes them to KnowledgeLambdaContentKt.topAppBar, with onBack
 * going to the navigation lambda. scrollState feeds the title for kinds 0 and 1, and the actions
 * slot otherwise.
 */
package ui.knowledge;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.food.ComposableScreenLambda;
import app.settings.ui.AccountSettingsComposables;

public final class TopAppBarContent implements Function2 {
    public final int kind;
    public final State scrollState;
    public final Function0 onBack;

    public TopAppBarContent(State scrollState, Function0 onBack, int kind) {
        this.kind = kind;
        this.scrollState = scrollState;
        this.onBack = onBack;
    }

    /**
     * This constructor always sets kind to 2, so it takes the default branch and builds the
     * settings bar.
     */
    public TopAppBarContent(Function0 onBack, State scrollState) {
        this.kind = 2;
        this.onBack = onBack;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer)p1;
                final int n = ((Number)p2).intValue();
                // When the two low bits of the changed mask equal 2 and the composer permits
                // skipping, nothing is emitted and the composer jumps to the group end.
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace events are emitted only while a composition trace is running. Every
                    // traceEventStart is paired with traceEventEnd on the same path, so an early
                    // return between them would leave a trace section open.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1740668902, n, -1, "com.ixtevel.android.ui.knowledge.ExerciseDetailScreen.<anonymous> (ExerciseDetailScreen.kt:48)");
                    }
                    // The title and navigation lambdas are remembered under fixed keys, so
                    // recomposition reuses them. Kinds 0 and 1 pass null for the third argument
                    // and true for the fourth.
                    KnowledgeLambdaContentKt.topAppBar((Function2)ComposableLambdaKt.rememberComposableLambda(-1638630238, true, new TopAppBarTitle(scrollState, 0), composer, 54), (Function2)ComposableLambdaKt.rememberComposableLambda(-451652896, true, new ComposableScreenLambda(7, onBack), composer, 54), null, true, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer)p1;
                final int n = ((Number)p2).intValue();
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1267335918, n, -1, "com.ixtevel.android.ui.knowledge.MuscleDetailScreen.<anonymous> (MuscleDetailScreen.kt:44)");
                    }
                    // Differs from kind 0 only in the keys, the trace label, and the kind values
                    // given to TopAppBarTitle (1) and ComposableScreenLambda (10).
                    KnowledgeLambdaContentKt.topAppBar((Function2)ComposableLambdaKt.rememberComposableLambda(1439102890, true, new TopAppBarTitle(scrollState, 1), composer, 54), (Function2)ComposableLambdaKt.rememberComposableLambda(566692328, true, new ComposableScreenLambda(10, onBack), composer, 54), null, true, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)p1;
                final int n = ((Number)p2).intValue();
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1521675132, n, -1, "com.ixtevel.android.ui.settings.BluetoothDevicesScreen.<anonymous> (BluetoothDevicesScreen.kt:50)");
                    }
                    // The title here is the shared accountSettingsTitle rather than one built from
                    // scrollState. Instead, scrollState feeds TopAppBarProgressAction in the third
                    // argument, and the fourth argument is false rather than true.
                    KnowledgeLambdaContentKt.topAppBar((Function2)AccountSettingsComposables.accountSettingsTitle, (Function2)ComposableLambdaKt.rememberComposableLambda(330391294, true, new ComposableScreenLambda(19, onBack), composer, 54), (Function3)ComposableLambdaKt.rememberComposableLambda(1743023797, true, new TopAppBarProgressAction(scrollState), composer, 54), false, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
