/*
 * Draws an extra text button on the change-phone sheet, but only while verifying and on step 2 of
 * the UI state. Its click handler is a ChangePhoneActions bound to the view model. The composer's
 * remembered slot keeps that handler across recompositions.
 */
package app.settings.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import com.ixtevel.android.ui.settings.ChangePhoneViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChangePhoneVerifyButton implements Function2 {
    public final boolean verifying;
    public final ChangePhoneViewModel viewModel;
    public final State uiState;

    public ChangePhoneVerifyButton(boolean z, ChangePhoneViewModel changePhoneViewModel, State state) {
        this.verifying = z;
        this.viewModel = changePhoneViewModel;
        this.uiState = state;
    }

    public final Unit invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(534359861, i, -1, "com.ixtevel.android.ui.settings.ChangePhoneSheet.<anonymous>.<anonymous>.<anonymous> (ChangePhoneSheet.kt:82)");
            }
            // Both conditions must hold. On step 1, or when not verifying, nothing is emitted
            // between the trace calls.
            if (((ChangePhoneUiState) this.uiState.getValue()).step == 2 && this.verifying) {
                composer.startReplaceGroup(291673549);
                ChangePhoneViewModel changePhoneViewModel = this.viewModel;
                // The handler is rebuilt when a different view model instance arrives or the slot
                // is still empty, so clicks do not reach a replaced view model. The replace group
                // has to be closed before the button is drawn.
                boolean changedInstance = composer.changedInstance(changePhoneViewModel);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    Function0<Unit> onClick = new ChangePhoneActions(changePhoneViewModel, 6);
                    composer.updateRememberedValue(onClick);
                    rememberedValue = onClick;
                }
                Function0 function0 = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // Uses the shared changePhoneTitle lambda as the button content, cast to the
                // three-argument form that TextButton takes.
                ButtonKt.TextButton(function0, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ChangePhoneComposables.changePhoneTitle, composer, 805306368, 510);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }
}
