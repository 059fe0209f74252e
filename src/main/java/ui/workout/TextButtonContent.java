/*
 * Renders one confirm-style text button for either of two screens, chosen by the constructor's
 * variant: 0 gives the generic workout dialog's confirm button, any other value the permission
 * gate's settings button. Both paths remember a DismissAction built from the click callback and
 * the boolean state, hand it to TextButton as the click handler, and use a content lambda owned by
 * the matching screen.
 */
package ui.workout;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.food.DismissAction;

import permission.PermissionContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextButtonContent implements Function2 {
    // Selects which screen's button this instance renders.
    public final int variant;
    public final Function0<Unit> $onClick;
    /**
     * Only handed on to DismissAction together with $onClick; the button never reads it itself.
     */
    public final MutableState<Boolean> $state;

    public TextButtonContent(Function0<Unit> function0, MutableState<Boolean> mutableState, int i) {
        this.variant = i;
        this.$onClick = function0;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.variant) {
            case 0:
                invokeGenericWorkout((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            // Every variant except 0 takes this branch, so values such as 1 or -1 also render the
            // permission gate button.
            default:
                invokePermissionGate((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }

    private void invokeGenericWorkout(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(879418437, $changed, -1, "com.ixtevel.android.ui.workout.GenericWorkoutScreen.<anonymous> (GenericWorkoutScreen.kt:226)");
        }
        // The remember step sits inside a replace group that must be closed by endReplaceGroup
        // before TextButton is emitted.
        $composer.startReplaceGroup(-1892261796);
        // The cached action is rebuilt only when $onClick differs from the last composition or the
        // slot is still empty on the first one; a new $state alone keeps the old action.
        boolean invalid$iv = $composer.changed(this.$onClick);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            // DismissAction variant 1 is used here, while the settings button uses variant 3.
            it$iv = new DismissAction(this.$onClick, this.$state, 1);
            $composer.updateRememberedValue(it$iv);
        }
        Function0 confirmAction = (Function0) it$iv;
        $composer.endReplaceGroup();
        // The two trailing integers are the changed and default flags TextButton takes; the
        // content lambda is cast to Function3 because TextButton's content receives a row scope
        // besides the composer and flags.
        ButtonKt.TextButton(confirmAction, null, false, null, null, null, null, null, null, (Function3) GenericWorkoutComposables.confirmButtonContent, $composer, 805306368, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    private void invokePermissionGate(Composer $composer, int $changed) {
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(161125, $changed, -1, "com.ixtevel.android.util.PermissionGate.<anonymous> (PermissionGate.kt:262)");
        }
        // Same remember pattern under its own group key, again keyed on $onClick alone.
        $composer.startReplaceGroup(-123475617);
        boolean invalid$iv = $composer.changed(this.$onClick);
        Object it$iv = $composer.rememberedValue();
        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
            it$iv = new DismissAction(this.$onClick, this.$state, 3);
            $composer.updateRememberedValue(it$iv);
        }
        Function0 goSettings = (Function0) it$iv;
        $composer.endReplaceGroup();
        ButtonKt.TextButton(goSettings, null, false, null, null, null, null, null, null, (Function3) PermissionContent.confirmButtonContent, $composer, 805306368, 510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
