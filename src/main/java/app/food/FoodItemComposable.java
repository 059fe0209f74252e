/*
 * Captures every argument of FoodAnalyzeContent so the call can be repeated later from just a
 * Composer. invoke passes the stored values straight through in the same order, with the primary
 * action before the secondary one.
 */
package app.food;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FoodItemComposable implements Function2 {
    public final Uri uri;
    public final ProcessingState analysis;
    public final String caption;
    public final FoodRecognizeResult result;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function1 onValueChange;
    public final int changedFlags;

    /**
     * Parameters follow FoodAnalyzeContent's own order, with the change flags last. Swapping the
     * two Function0 arguments would silently swap which action each control fires.
     */
    public FoodItemComposable(Uri uri, ProcessingState foodAnalysis, String caption, FoodRecognizeResult foodRecognizeResult, Function0 function0, Function0 function02, Function1 function1, int i) {
        this.uri = uri;
        this.analysis = foodAnalysis;
        this.caption = caption;
        this.result = foodRecognizeResult;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.onValueChange = function1;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 is ORed into the stored flags to force recomposition. The int Compose passes to
        // invoke is unboxed and dropped.
        FoodCaptureScreenKt.FoodAnalyzeContent(this.uri, this.analysis, this.caption, this.result, this.primaryAction, this.secondaryAction, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
