/*
 * Composes a TextButton in one of three settings, and keeps its click action in the composition
 * until the action's inputs change. invoke first decides whether the whole body can be skipped. If
 * not, it opens a replace group, reads the stored action and rebuilds it only when needed, closes
 * the group, and then passes the action and a shared label lambda to TextButton. Kinds 0 and 1
 * work on a food entry and build an ActionLambda of kind 3 or 4. The default kind works on a
 * widget type.
 */
package app.food;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.ixtevel.android.food.FoodLogListViewModel;

import app.dashboard.DashboardComposables;
import app.dashboard.WidgetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DialogButtonLambda implements Function2 {
    /**
     * Picks the branch in invoke: 0 and 1 for the food-entry buttons, and any other value for the
     * widget button.
     */
    public final int kind;
    /**
     * A FoodEntry for kinds 0 and 1, a WidgetType otherwise.
     */
    public final Object subject;
    /**
     * A Function1 for kind 0 and the default kind, a FoodLogListViewModel for kind 1.
     */
    public final Object handler;
    /**
     * A MutableState for kinds 0 and 1, a Function0 for the default kind.
     */
    public final Object holder;

    /**
     * Builds kind 0: a food entry edited through a Function1 handler, together with its
     * MutableState.
     */
    public DialogButtonLambda(FoodEntry foodEntry, Function1 handler, MutableState holder) {
        this.kind = 0;
        this.subject = foodEntry;
        this.handler = handler;
        this.holder = holder;
    }

    /**
     * The parameter order puts handler before subject. kind must match the types invoke casts to,
     * or invoke fails with ClassCastException.
     */
    public DialogButtonLambda(Object handler, Object subject, Object holder, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.subject = subject;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object subject = this.subject;
        // changedArg must be a Number; its low two bits decide the skip test below.
        int changed = ((Number) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        Object handler = this.handler;
        Object holder = this.holder;
        switch (this.kind) {
            case 0:
                // The low two bits equal to 2 mean no input differs from the last composition.
                // Only then, and only while the composer is skipping, is the body skipped. For
                // example, changed 2 while skipping goes to skipToGroupEnd, while changed 0 or 3
                // composes the button.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(755060855, changed, -1, "com.ixtevel.android.food.FoodEntryEditDialog.<anonymous> (FoodLogListScreen.kt:408)");
                    }
                    FoodEntry foodEntry = (FoodEntry) subject;
                    MutableState mutableState = (MutableState) holder;
                    composer.startReplaceGroup(-750252788);
                    // The non-short-circuit | makes both changed calls run every time. Each call
                    // reads and records its value in the composer's slots, so dropping one would
                    // shift the slots read on later compositions.
                    boolean inputsChanged = composer.changed(foodEntry) | composer.changed(handler);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt when an input changed or nothing is stored yet (first
                    // composition). Otherwise the stored ActionLambda is reused, so TextButton
                    // receives the same click instance.
                    if (inputsChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ActionLambda(foodEntry, (Function1) handler, mutableState, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    // The stored value is cast to Function0, so this slot must hold a callable
                    // action. The label comes from a shared lambda in ComposableLambdas, and the
                    // two trailing integers are passed unchanged on every call.
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.editDialogButtonContent, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Even when skipped, the rest of the current group is stepped over, so the
                    // composer's position stays consistent for its parent.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-37063327, changed, -1, "com.ixtevel.android.food.FoodLogListScreen.<anonymous>.<anonymous> (FoodLogListScreen.kt:189)");
                    }
                    FoodEntry entry = (FoodEntry) subject;
                    MutableState state = (MutableState) holder;
                    composer.startReplaceGroup(-1076832382);
                    // The handler is compared by instance with changedInstance, while the entry is
                    // compared with changed.
                    boolean instanceChanged = composer.changedInstance(handler) | composer.changed(entry);
                    Object rememberedAction = composer.rememberedValue();
                    if (instanceChanged || rememberedAction == Composer.Companion.getEmpty()) {
                        // ActionLambda kind 4 takes the view model first and then the entry and
                        // state, unlike kind 3, where the entry comes first.
                        rememberedAction = new ActionLambda((FoodLogListViewModel) handler, entry, state, 4);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedAction, null, false, null, null, null, null, null, null, (Function3) ComposableLambdas.listDialogButtonContent, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-800222052, changed, -1, "com.ixtevel.android.ui.dashboard.AddWidgetSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DashboardScreen.kt:296)");
                    }
                    WidgetType widgetType = (WidgetType) subject;
                    Function1 callback = (Function1) handler;
                    Function0 action = (Function0) holder;
                    composer.startReplaceGroup(153228762);
                    // All three inputs are checked. A new callback, widget type or action each
                    // leads to a new click action.
                    boolean anyChanged = composer.changed(callback) | composer.changed(widgetType) | composer.changed(action);
                    Object rememberedClick = composer.rememberedValue();
                    if (anyChanged || rememberedClick == Composer.Companion.getEmpty()) {
                        // This ActionLambda constructor takes no kind argument.
                        rememberedClick = new ActionLambda(callback, widgetType, action);
                        composer.updateRememberedValue(rememberedClick);
                    }
                    composer.endReplaceGroup();
                    ButtonKt.TextButton((Function0) rememberedClick, null, false, null, null, null, null, null, null, (Function3) DashboardComposables.addWidgetButtonContent, composer, 805306368, 510);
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
