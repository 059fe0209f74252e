/*
 * Composable body for a navigation destination that renders FoodLogComponents.FoodLogListScreen
 * with the AuthManager and three callbacks. The untyped arguments arrive as the animated content
 * scope, the back stack entry, the composer and an int of change flags. The callbacks are
 * AuthRouteAction instances with codes 4 (pop back), 5 (go to "food/capture") and 6 (go to
 * "auth/login"). Each is cached in a composition slot and rebuilt only when the NavController
 * instance changes or the slot is empty. Trace start and end bracket the work when tracing is on.
 */
package app.navigation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.food.FoodLogComponents;

import com.ixtevel.android.auth.AuthManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import vector.shapes.ComposeUtils;

import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

public final class AuthRouteContent implements Function4 {
    public final NavController navController;
    public final AuthManager authManager;

    public AuthRouteContent(NavController navController, AuthManager authManager) {
        this.navController = navController;
        this.authManager = authManager;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // The change flags are only forwarded to tracing here, not used to skip work.
        int intValue = ((Number) obj4).intValue();
        if (ComposeUtils.shouldTraceComposable(animatedContentScope, "$this$composable", backStackEntry, "")) {
            ComposerKt.traceEventStart(-839483505, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:573)");
        }
        // The replace group keeps the three remembered slots at fixed positions, so each
        // rememberedValue call reads back its own callback on recomposition. The group keys must
        // stay stable for that to hold.
        composer.startReplaceGroup(-1672109335);
        NavController navController = this.navController;
        boolean changedInstance = composer.changedInstance(navController);
        Object rememberedValue = composer.rememberedValue();
        // The callback is built on first composition, when the slot is empty, or after a new
        // NavController arrives. Otherwise the cached one is reused, so the screen receives the
        // same lambda instance across recompositions.
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new AuthRouteAction(navController, 4);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        boolean j = ComposeUtils.changedInNextGroup(composer, -1672107241, navController);
        Object rememberedValue2 = composer.rememberedValue();
        // Same caching rule for the "food/capture" callback, in the next slot.
        if (j || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new AuthRouteAction(navController, 5);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        boolean j2 = ComposeUtils.changedInNextGroup(composer, -1672104423, navController);
        Object rememberedValue3 = composer.rememberedValue();
        // Same caching rule for the "auth/login" callback. It must stay third so slot order
        // matches the earlier compositions.
        if (j2 || rememberedValue3 == Composer.Companion.getEmpty()) {
            rememberedValue3 = new AuthRouteAction(navController, 6);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function0 function03 = (Function0) rememberedValue3;
        composer.endReplaceGroup();
        // The callbacks go in the order pop, capture, login. Swapping arguments would rewire which
        // navigation each screen control triggers.
        FoodLogComponents.FoodLogListScreen(function0, function02, function03, this.authManager, null, composer, 0);
        // traceEventEnd runs only while a trace is in progress, matching the conditional start
        // above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
