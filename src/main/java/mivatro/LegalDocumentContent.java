/*
 * Composable lambda that draws the top bar of a legal document screen. The title slot wraps
 * KnowledgeTitle with the stored title, and the second slot wraps a ComposableScreenLambda of kind
 * 4 holding onBack. Both slots go to ComposeCalls.topBar together with the white value from
 * ComposeCalls.white.
 */
package mivatro;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import app.food.ComposableScreenLambda;
import ui.knowledge.KnowledgeTitle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LegalDocumentContent implements Function2 {
    public final String $title;
    public final Function0 onBack;

    public LegalDocumentContent(String title, Function0 function0) {
        this.$title = title;
        this.onBack = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the changed flags equal 2 and the composer allows skipping,
        // nothing is redrawn and the group is skipped to its end.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // Trace events are emitted only while composition tracing runs, and the start check
            // here pairs with the end check after topBar.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(481214677, intValue, -1, "com.sampleapp.android.legal.LegalDocumentContent.<anonymous> (MivaTroScreen.kt:271)");
            }
            Function2 rememberComposableLambda = (Function2) ComposableLambdaKt.rememberComposableLambda(-186161519, true, new KnowledgeTitle(this.$title), composer, 54);
            Function2 rememberComposableLambda2 = (Function2) ComposableLambdaKt.rememberComposableLambda(-1554622129, true, new ComposableScreenLambda(4, this.onBack), composer, 54);
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            long white_0d7_KjU = ui.workout.ComposeCalls.white();
            int i = TopAppBarDefaults.$stable;
            // Passes 0L for both long arguments after the white value, and 0 as the final int.
            ui.workout.ComposeCalls.topBar(rememberComposableLambda, rememberComposableLambda2, white_0d7_KjU, 0L, 0L, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
