/*
 * Draws the navigation icon button for one of four workout screens, picked by kind: 0 is core
 * workout, 1 is generic workout, 2 is indoor run, and anything else is outdoor run. Every branch
 * follows the same steps: skip if Compose allows, open a replace group with its own key, and
 * remember a StateGuardAction built from the same kind and the three captured values. It then
 * passes that action, with the screen's icon content, to IconButton. The branches differ only in
 * trace key, group key and icon lambda.
 */
package ui.workout;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WorkoutNavIconLambda implements Function2 {
    /**
     * 0 to 2 each pick their own branch; every other value, such as the 3 used by the outdoor top
     * bar, takes the default branch.
     */
    public final int kind;
    public final State state;
    public final MutableState mutableState;
    /**
     * Callback handed to each StateGuardAction; it is one of the two inputs checked before the
     * action is rebuilt.
     */
    public final Function0 onClick;

    public WorkoutNavIconLambda(int kind, MutableState mutableState, State state, Function0 onClick) {
        this.kind = kind;
        this.state = state;
        this.onClick = onClick;
        this.mutableState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Function0 onClick = this.onClick;
        MutableState mutableState = this.mutableState;
        State state = this.state;
        // kind selects the workout screen whose navigation icon is drawn
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The low two bits of the changed flags equal to 2, together with a skipping
                // composer, mean the previous button is kept via skipToGroupEnd.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1587380009, intValue, -1, "com.ixtevel.android.ui.workout.CoreWorkoutScreen.<anonymous>.<anonymous> (CoreWorkoutScreen.kt:93)");
                    }
                    // A distinct replace-group key per branch keeps each screen's remembered click
                    // action in its own slot.
                    composer.startReplaceGroup(1015604849);
                    // the click handler is rebuilt only when the state or the callback changes
                    boolean changed = composer.changed(state) | composer.changed(onClick);
                    Object rememberedValue = composer.rememberedValue();
                    // Composer.Companion.getEmpty() marks a slot that was never written, so the
                    // action is also created on the first composition.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateGuardAction(0, mutableState, state, onClick);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // The mask 30 sets bits one to four, so the four arguments after the click
                    // handler use IconButton's defaults instead of the null and false written
                    // here. The icon drawing comes from CoreWorkoutComposables.lambda2.
                    IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, (Function2) CoreWorkoutComposables.lambda2, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1026454512, intValue, -1, "com.ixtevel.android.ui.workout.GenericWorkoutScreen.<anonymous>.<anonymous> (GenericWorkoutScreen.kt:54)");
                    }
                    composer.startReplaceGroup(-1876480496);
                    // Same change test as the core-workout branch; the StateGuardAction below gets
                    // kind 1 to match this screen.
                    boolean changed = composer.changed(state) | composer.changed(onClick);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateGuardAction(1, mutableState, state, onClick);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // Generic-workout icon content; the defaults mask 30 works as in the first
                    // branch.
                    IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, (Function2) GenericWorkoutComposables.topBarLambda, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2019690551, intValue, -1, "com.ixtevel.android.ui.workout.IndoorRunScreen.<anonymous>.<anonymous> (IndoorRunScreen.kt:54)");
                    }
                    composer.startReplaceGroup(-1523986692);
                    boolean changed = composer.changed(state) | composer.changed(onClick);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        // Kind 2 ties the remembered action to the indoor-run screen.
                        rememberedValue = new StateGuardAction(2, mutableState, state, onClick);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, (Function2) WorkoutComposables.composableLambda2, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 3 from OutdoorTopBarLambda, and also for any value above 2 or below
            // 0.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1711713590, intValue, -1, "com.ixtevel.android.ui.workout.OutdoorRunScreen.<anonymous>.<anonymous> (OutdoorRunScreen.kt:89)");
                    }
                    composer.startReplaceGroup(-1485279399);
                    boolean changed = composer.changed(state) | composer.changed(onClick);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateGuardAction(3, mutableState, state, onClick);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    IconButtonKt.IconButton((Function0) rememberedValue, null, false, null, null, (Function2) OutdoorRunComposables.outdoorRunStatus, composer, 196608, 30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
