/*
 * Composable body for a navigation destination that shows MivaTroKt.mivaTroScreen with two
 * remembered callbacks. The first is a MultiActionLambda built with code 5 from the MivaTroManager
 * and NavController, and it is rebuilt when either instance changes. The second is a t0_2 built
 * from the Context with code 7, and it is rebuilt only when the Context changes. Each callback
 * sits in its own replace group, so the two caches are keyed and stored independently.
 */
package app.navigation;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.t0_2;

import com.ixtevel.android.legal.MivaTroManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import app.history.MultiActionLambda;

import mivatro.MivaTroKt;

import vector.shapes.ComposeUtils;

import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

public final class ConsentScreenContent implements Function4 {
    public final MivaTroManager mivaTroManager;
    public final NavController navController;
    public final Context context;

    public ConsentScreenContent(MivaTroManager mivaTroManager, NavController navController, Context context) {
        this.mivaTroManager = mivaTroManager;
        this.navController = navController;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The change flags are only forwarded to tracing, not used to skip composition.
        int intValue = ((Number) obj4).intValue();
        if (ComposeUtils.shouldTraceComposable(animatedContentScope, "$this$composable", backStackEntry, "")) {
            ComposerKt.traceEventStart(1689106685, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:247)");
        }
        composer.startReplaceGroup(-1672538220);
        MivaTroManager mivaTroManager = this.mivaTroManager;
        boolean changedInstance = composer.changedInstance(mivaTroManager);
        NavController navController = this.navController;
        // A non-short-circuit | makes both changedInstance checks run every time, keeping the
        // composer's recorded values for both dependencies in step.
        boolean z = changedInstance | composer.changedInstance(navController);
        Object rememberedValue = composer.rememberedValue();
        // The callback is rebuilt on first composition or when either dependency is a new
        // instance. Otherwise the cached lambda is reused, keeping its identity stable for the
        // screen.
        if (z || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new MultiActionLambda(5, mivaTroManager, navController);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composer.endReplaceGroup();
        // A separate group isolates the Context-keyed slot from the one above, so changing one
        // dependency never disturbs the other cache.
        composer.startReplaceGroup(-1672528738);
        Context context = this.context;
        boolean changedInstance2 = composer.changedInstance(context);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // This callback captures only the Context, so a new NavController or MivaTroManager
            // leaves it cached.
            rememberedValue2 = new t0_2(context, 7);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        // Argument order matters: the manager/navigation callback comes first and the
        // Context-based one second.
        MivaTroKt.mivaTroScreen(function0, function02, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
