/*
 * Supplies the content of several small composable slots, one per kind: kind 3 draws an outlined
 * text field and every other kind draws a text button, all tied to the held MutableState. Each
 * branch runs the same steps: skip if Compose allows it, start a trace event when tracing is on,
 * remember a callback built on the state inside a replace group, emit the control, then end the
 * trace. Button callbacks come from StateUpdateAction for kinds 0 to 2 and from
 * GenericWorkoutActionCallback for kinds 4 and up, so pressing a button writes to the same state
 * this object holds.
 */
package app.food;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import ui.knowledge.ButtonLabel;
import app.history.ComposableSingletonsDetail;
import app.history.StateSetter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ui.workout.CoreWorkoutComposables;
import ui.workout.GenericWorkoutActionCallback;
import ui.workout.GenericWorkoutComposables;
import ui.workout.OutdoorRunComposables;
import ui.workout.WorkoutComposables;

// One composable body per screen; "kind" selects which one this instance renders.
public final class ScreenButtonLambda implements Function2 {
    /**
     * Kinds 0 to 6 each have their own branch. Any other value, negatives included, takes the
     * default branch, which uses the OutdoorRunComposables label.
     */
    public final int kind;
    /**
     * Every branch builds its remembered callback from this state, and kind 3 also reads it as the
     * text field's value.
     */
    public final MutableState state;

    /**
     * Arguments are (state, kind), the reverse of the field order.
     */
    public ScreenButtonLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    /**
     * Always returns Unit; the real work is the UI emitted into the composer.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer;
        int changed;
        switch (this.kind) {
            case 0:
                // Each branch casts its first argument to Composer and reads the flags through
                // Number, so any boxed integer type works.
                composer = (Composer) p0;
                changed = ((Number) p1).intValue();
                // The body is skipped only when the low two bits of the flags equal 2, meaning no
                // input changed, and the composer also permits skipping. Flags 6 (binary 110) give
                // 2 and may skip; flags 1 give 1 and always redraw.
                if (((changed & 3) == 2 && composer.getSkipping()) ? false : true) {
                    if (ComposerKt.isTraceInProgress()) {
                        // The name and key only label the trace event and do not affect what is
                        // drawn.
                        ComposerKt.traceEventStart(1049896223, changed, -1, "com.ixtevel.android.food.FoodLogListScreen.<anonymous>.<anonymous> (FoodLogListScreen.kt:199)");
                    }
                    // The replace group gives the remembered slot a fixed position, so the same
                    // callback is found again on every recomposition.
                    composer.startReplaceGroup(-1076823042);
                    MutableState mutableState = this.state;
                    Object rememberedValue = composer.rememberedValue();
                    // The slot is Empty only on the first composition, when a StateUpdateAction of
                    // kind 6 is built and stored; later passes reuse it. Pressing the button sets
                    // the state to null.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new StateUpdateAction(mutableState, 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    composer.endReplaceGroup();
                    // The label is a new ButtonLabel built from a fixed string each time this
                    // branch composes, while the click callback is the remembered one.
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null, null, null, null, (Function3) new ButtonLabel("取消"), composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Inputs are unchanged and skipping is allowed, so the button emitted earlier
                    // is kept as it is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same as kind 0, except the remembered callback is StateUpdateAction kind 15, which
            // sets the state to Boolean.FALSE instead of null.
            case 1:
                composer = (Composer) p0;
                changed = ((Number) p1).intValue();
                if (((changed & 3) == 2 && composer.getSkipping()) ? false : true) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1869433951, changed, -1, "com.ixtevel.android.ui.history.HistoryScreen.<anonymous>.<anonymous> (HistoryScreen.kt:187)");
                    }
                    // Each branch uses its own group key, which keeps its remembered slot apart
                    // from the other branches' slots.
                    composer.startReplaceGroup(-1360355828);
                    MutableState mutableState2 = this.state;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new StateUpdateAction(mutableState2, 15);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue2, null, false, null, null, null, null, null, null, (Function3) new ButtonLabel("取消"), composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Uses StateUpdateAction kind 17, which also writes FALSE. The label is the shared
            // ComposableSingletonsDetail.textButtonContent, so no label object is created per
            // composition.
            case 2:
                composer = (Composer) p0;
                changed = ((Number) p1).intValue();
                if (((changed & 3) == 2 && composer.getSkipping()) ? false : true) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2041486198, changed, -1, "com.ixtevel.android.ui.history.WorkoutDetailScreen.<anonymous> (WorkoutDetailScreen.kt:75)");
                    }
                    composer.startReplaceGroup(1680660393);
                    MutableState mutableState3 = this.state;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new StateUpdateAction(mutableState3, 17);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue3, null, false, null, null, null, null, null, null, (Function3) ComposableSingletonsDetail.textButtonContent, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Draws a text field instead of a button. The field shows the state's current text,
            // and its change callback is a remembered StateSetter of kind 7 built on the same
            // state.
            case 3:
                composer = (Composer) p0;
                changed = ((Number) p1).intValue();
                if (((changed & 3) == 2 && composer.getSkipping()) ? false : true) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(116618956, changed, -1, "com.ixtevel.android.ui.settings.EditNicknameDialog.<anonymous> (AccountSettingsScreen.kt:462)");
                    }
                    // The state must hold a String or null, or this cast throws
                    // ClassCastException. Reading the state during composition subscribes this
                    // scope, so a later write to the state redraws the field with the new text.
                    String valueOf = (String) this.state.getValue();
                    MutableState mutableState4 = this.state;
                    composer.startReplaceGroup(-1020252667);
                    Object rememberedValue4 = composer.rememberedValue();
                    if (rememberedValue4 == Composer.Companion.getEmpty()) {
                        rememberedValue4 = new StateSetter(mutableState4, 7);
                        composer.updateRememberedValue(rememberedValue4);
                    }
                    composer.endReplaceGroup();
                    // The field shows only what the state held when it was composed; typed text
                    // appears once the state itself changes.
                    OutlinedTextFieldKt.OutlinedTextField(valueOf, (Function1) rememberedValue4, null, false, false, null, null, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, composer, 48, 12582912, 0, 8257532);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 4, 5, 6 and the default follow kind 2's pattern, but remember a
            // GenericWorkoutActionCallback (kind 0 in this branch). Each uses its own workout
            // label singleton.
            case 4:
                composer = (Composer) p0;
                changed = ((Number) p1).intValue();
                if (((changed & 3) == 2 && composer.getSkipping()) ? false : true) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1132708036, changed, -1, "com.ixtevel.android.ui.workout.CoreWorkoutScreen.<anonymous> (CoreWorkoutScreen.kt:338)");
                    }
                    composer.startReplaceGroup(-1778243583);
                    MutableState mutableState5 = this.state;
                    Object rememberedValue5 = composer.rememberedValue();
                    if (rememberedValue5 == Composer.Companion.getEmpty()) {
                        rememberedValue5 = new GenericWorkoutActionCallback(mutableState5, 0);
                        composer.updateRememberedValue(rememberedValue5);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue5, null, false, null, null, null, null, null, null, (Function3) CoreWorkoutComposables.textButtonContent, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) p0;
                changed = ((Number) p1).intValue();
                if (((changed & 3) == 2 && composer.getSkipping()) ? false : true) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1388197251, changed, -1, "com.ixtevel.android.ui.workout.GenericWorkoutScreen.<anonymous> (GenericWorkoutScreen.kt:236)");
                    }
                    composer.startReplaceGroup(-1892252817);
                    MutableState mutableState6 = this.state;
                    Object rememberedValue6 = composer.rememberedValue();
                    if (rememberedValue6 == Composer.Companion.getEmpty()) {
                        // GenericWorkoutActionCallback kind 3, with the label from
                        // GenericWorkoutComposables.
                        rememberedValue6 = new GenericWorkoutActionCallback(mutableState6, 3);
                        composer.updateRememberedValue(rememberedValue6);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue6, null, false, null, null, null, null, null, null, (Function3) GenericWorkoutComposables.textButtonContent, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                composer = (Composer) p0;
                changed = ((Number) p1).intValue();
                if (((changed & 3) == 2 && composer.getSkipping()) ? false : true) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1061738084, changed, -1, "com.ixtevel.android.ui.workout.IndoorRunScreen.<anonymous> (IndoorRunScreen.kt:150)");
                    }
                    composer.startReplaceGroup(-343891365);
                    MutableState mutableState7 = this.state;
                    Object rememberedValue7 = composer.rememberedValue();
                    if (rememberedValue7 == Composer.Companion.getEmpty()) {
                        // GenericWorkoutActionCallback kind 6, with the label from
                        // WorkoutComposables.
                        rememberedValue7 = new GenericWorkoutActionCallback(mutableState7, 6);
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue7, null, false, null, null, null, null, null, null, (Function3) WorkoutComposables.textButtonContent, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) p0;
                changed = ((Number) p1).intValue();
                if (((changed & 3) == 2 && composer.getSkipping()) ? false : true) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1895383404, changed, -1, "com.ixtevel.android.ui.workout.OutdoorRunScreen.<anonymous> (OutdoorRunScreen.kt:253)");
                    }
                    composer.startReplaceGroup(1104805720);
                    MutableState mutableState8 = this.state;
                    Object rememberedValue8 = composer.rememberedValue();
                    if (rememberedValue8 == Composer.Companion.getEmpty()) {
                        // GenericWorkoutActionCallback kind 10, with the label from
                        // OutdoorRunComposables.
                        rememberedValue8 = new GenericWorkoutActionCallback(mutableState8, 10);
                        composer.updateRememberedValue(rememberedValue8);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedValue8, null, false, null, null, null, null, null, null, (Function3) OutdoorRunComposables.textButtonContent, composer, 805306374, 510);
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
