/*
 * Draws the change-phone sheet title as plain text. It picks one of three fixed strings from the
 * verifying flag and from the step held in the observed UI state.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChangePhoneTitleContent implements Function2 {
    public final boolean verifying;
    public final State uiState;

    public ChangePhoneTitleContent(boolean z, State state) {
        this.verifying = z;
        this.uiState = state;
    }

    public final Unit invoke(Composer composer, int i) {
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-921959373, i, -1, "com.ixtevel.android.ui.settings.ChangePhoneSheet.<anonymous>.<anonymous>.<anonymous> (ChangePhoneSheet.kt:73)");
            }
            // When not verifying, the first string is used and state is not read. When verifying,
            // step 1 gives the second string and any other step, such as 2, gives the third.
            // Because getValue is called during composition, a step change triggers recomposition.
            ActivityManagementContentKt.plainText(!this.verifying ? "绑定手机号" : ((ChangePhoneUiState) this.uiState.getValue()).step == 1 ? "验证当前手机号" : "绑定新手机号", composer, 0);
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
