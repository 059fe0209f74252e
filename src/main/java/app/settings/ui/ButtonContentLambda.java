/*
 * Composable content that draws a TextButton whose click action is a FoodCaptureActions instance
 * built from the captured values. The branch picks the action variant, the inputs that are tracked
 * and the button's inner content. The action is stored with rememberedValue and rebuilt only when
 * a tracked input changes, so recompositions pass TextButton the same click lambda. Compose calls
 * invoke with the Composer and the changed mask, and the mask decides whether the body runs or the
 * group is skipped.
 */
package app.settings.ui;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.food.FoodCaptureActions;

import com.ixtevel.android.ui.workout.IndoorRunViewModel;
import com.ixtevel.android.ui.workout.OutdoorRunViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.workout.OutdoorRunComposables;
import ui.workout.WorkoutComposables;

/**
 * Text button content for the birthday picker (branch 0), the indoor run screen (branch 1)
 * and the outdoor run screen (any other branch).
 */
public final class ButtonContentLambda implements Function2 {
    /**
     * Decides how the Object fields are cast. Branch 0 expects owner to be a Function1 and context
     * and onClick to be MutableState values, as the second constructor sets them. Every other
     * branch expects a ViewModel, a Context and a Function0.
     */
    public final int branch;
    public final Object onClick;
    public final Object owner;
    public final MutableState state;
    public final Object context;

    /**
     * i must be non-zero here, because branch 0 would cast the view model to Function1. Use 1 for
     * an IndoorRunViewModel and any other value for an OutdoorRunViewModel.
     */
    public ButtonContentLambda(androidx.lifecycle.ViewModel viewModel, Context context, Function0 function0, MutableState mutableState, int i) {
        this.branch = i;
        this.owner = viewModel;
        this.context = context;
        this.onClick = function0;
        this.state = mutableState;
    }

    /**
     * The states reach FoodCaptureActions variant 3 in this order: state, function1, then context
     * and onClick.
     */
    public ButtonContentLambda(Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.branch = 0;
        this.owner = function1;
        this.state = mutableState;
        this.context = mutableState2;
        this.onClick = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                Function1 function1 = (Function1) this.owner;
                // The body is skipped only when the low two bits of the mask equal 2 and the
                // composer reports it may skip. Any other value of those bits runs the body.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(163148744, i, -1, "com.ixtevel.android.ui.settings.BirthdayPickerDialog.<anonymous> (SettingsScreen.kt:819)");
                    }
                    // The replace group must stay paired around the remember block, so the
                    // remembered slot is found at the same position on each composition.
                    composer.startReplaceGroup(938794111);
                    boolean changedInstance = composer.changed(function1);
                    MutableState mutableState = (MutableState) this.context;
                    MutableState mutableState2 = (MutableState) this.onClick;
                    Object rememberedValue = composer.rememberedValue();
                    // Only function1 is compared, so passing new state objects alone keeps the old
                    // action.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        FoodCaptureActions action = new FoodCaptureActions(3, this.state, function1, mutableState, mutableState2);
                        composer.updateRememberedValue(action);
                        rememberedValue = action;
                    }
                    composer.endReplaceGroup();
                    Function3 function3 = (Function3) ComposableLambdaCache.lambda6;
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, function3, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer2 = (Composer) obj;
                int i2 = ((Number) obj2).intValue();
                Function0 onMinimize = (Function0) this.onClick;
                Context context = (Context) this.context;
                IndoorRunViewModel viewModel = (IndoorRunViewModel) this.owner;
                if ((i2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1400025634, i2, -1, "com.ixtevel.android.ui.workout.IndoorRunScreen.<anonymous> (IndoorRunScreen.kt:139)");
                    }
                    composer2.startReplaceGroup(-343902049);
                    // Uses | rather than || so that every changed call runs. Each call records its
                    // input in the composer, and short-circuiting would skip those records.
                    boolean changedInstance2 = composer2.changedInstance(viewModel) | composer2.changedInstance(context) | composer2.changed(onMinimize);
                    Object it = composer2.rememberedValue();
                    if (changedInstance2 || it == Composer.Companion.getEmpty()) {
                        // Variant 4 gets the state, view model, context and minimize callback; a
                        // change to any of the last three rebuilds it.
                        it = new FoodCaptureActions(4, this.state, viewModel, context, onMinimize);
                        composer2.updateRememberedValue(it);
                    }
                    composer2.endReplaceGroup();
                    Function3 function32 = (Function3) WorkoutComposables.buttonContent;
                    ButtonKt.TextButton((Function0) it, null, false, null, null, null, null, null, null, function32, composer2, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer3 = (Composer) obj;
                int i3 = ((Number) obj2).intValue();
                Function0 onMinimize2 = (Function0) this.onClick;
                Context context2 = (Context) this.context;
                OutdoorRunViewModel viewModel2 = (OutdoorRunViewModel) this.owner;
                if ((i3 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-476333462, i3, -1, "com.ixtevel.android.ui.workout.OutdoorRunScreen.<anonymous> (OutdoorRunScreen.kt:242)");
                    }
                    composer3.startReplaceGroup(1104795036);
                    // Same tracking as the indoor case, but with action variant 5 and content from
                    // OutdoorRunComposables.
                    boolean changedInstance3 = composer3.changedInstance(viewModel2) | composer3.changedInstance(context2) | composer3.changed(onMinimize2);
                    Object it2 = composer3.rememberedValue();
                    if (changedInstance3 || it2 == Composer.Companion.getEmpty()) {
                        it2 = new FoodCaptureActions(5, this.state, viewModel2, context2, onMinimize2);
                        composer3.updateRememberedValue(it2);
                    }
                    composer3.endReplaceGroup();
                    Function3 function33 = (Function3) OutdoorRunComposables.buttonContent;
                    ButtonKt.TextButton((Function0) it2, null, false, null, null, null, null, null, null, function33, composer3, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
