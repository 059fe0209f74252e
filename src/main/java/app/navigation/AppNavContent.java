/*
 * Supplies the bodies of composable navigation destinations as one Function4, where the index
 * picks which screen to render. Each invoke call receives the animation scope, the back-stack
 * entry, the Composer and a change-flag int. It reads any route arguments from the entry, then
 * builds or reuses the callbacks the screen needs from the shared NavController, and finally calls
 * the screen and returns Unit. Callbacks live in the Composer's remembered slots inside one
 * replace group, so they are rebuilt only when the controller instance changes or a slot is still
 * empty. A trace event wraps each body when Compose tracing is active.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import feedback.FeedbackScreen;

import app.history.HistoryScreenKt;
import app.history.WorkoutDetailScreenKt;

import app.settings.ui.SettingsScreenKt;

import vector.shapes.ComposeUtils;

import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;

import ui.knowledge.ExerciseDetailScreenKt;
import ui.knowledge.ExerciseListScreenKt;
import ui.knowledge.MuscleDetailScreenKt;
import ui.knowledge.MuscleKnowledgeScreens;

// Content of the navigation graph's composable destinations, selected by index.
public final class AppNavContent implements Function4 {
    /**
     * Fixed at construction. The values 0 to 6 select a specific case in invoke, and any other
     * value falls to the default branch, which shows the settings screen.
     */
    public final int index;

    /**
     * Stores the destination selector and the controller that every callback is built from.
     * Nothing checks the index, so an unknown value renders the default branch rather than
     * failing.
     */
    public AppNavContent(NavController navController, int i) {
        this.index = i;
        this.navController = navController;
    }

    /**
     * Shared by all branches and compared by identity through changedInstance. Passing a different
     * controller object therefore makes every remembered callback be rebuilt on the next
     * composition.
     */
    public final NavController navController;

    /**
     * Arguments arrive untyped and are cast to AnimatedContentScope, NavBackStackEntry, Composer
     * and a Number holding the change flags. A caller passing other types gets a
     * ClassCastException. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Every branch keeps the same order: cast the arguments, maybe start a trace, read route
        // arguments, open a replace group, fetch or create callbacks, close the group, call the
        // screen, end the trace.
        switch (this.index) {
            case 0: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // The trace event is opened only when this check passes. It is closed at the end
                // only if isTraceInProgress reports an active trace, so the start and end stay
                // paired.
                if (ComposeUtils.checkParamsTracing(scope, "$this$composable", backStackEntry, "backStackEntry")) {
                    ComposerKt.traceEventStart(1798375534, changed, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:589)");
                }
                // getArguments can return null when the destination carries no argument bundle, so
                // it is null-checked before any key is read.
                BaseBundle arguments = backStackEntry.getArguments();
                String url = arguments != null ? arguments.getString("url") : null;
                // A missing bundle and a missing key both end up as an empty string, so the screen
                // never receives null. For example, an entry whose bundle holds only url gives url
                // as stored and title = "".
                if (url == null) {
                    url = "";
                }
                // The bundle is fetched a second time rather than reusing the earlier value; this
                // read goes through the same null check.
                arguments = backStackEntry.getArguments();
                String title = arguments != null ? arguments.getString("title") : null;
                if (title == null) {
                    title = "";
                }
                // The replace group scopes the remembered slots below, and startReplaceGroup must
                // stay paired with endReplaceGroup. The rememberedValue reads are positional, so
                // adding, removing or reordering a remember block shifts which slot each one
                // reads.
                composer.startReplaceGroup(-1672078071);
                boolean instanceChanged = composer.changedInstance(this.navController);
                Object it = composer.rememberedValue();
                // A new callback is made only when the controller instance differs from the last
                // composition, or when the slot holds the empty sentinel on first composition.
                // Otherwise the stored object is reused, so the screen receives the same callback
                // object across recompositions.
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    // The second constructor argument selects which variant of AuthRouteAction is
                    // built; each branch passes its own number.
                    it = new AuthRouteAction(this.navController, 7);
                    // Storing the new object is what lets the next recomposition take the reuse
                    // path instead of allocating again.
                    composer.updateRememberedValue(it);
                }
                Function0 routeAction = (Function0) it;
                // The group is closed before the screen call, so the screen's composition runs
                // outside this replace group.
                composer.endReplaceGroup();
                FeedbackScreen.showWebPage(url, title, routeAction, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // This destination takes no route arguments and needs two callbacks, a no-argument
            // action and a one-argument handler, kept in consecutive slots of one group.
            case 1: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (ComposeUtils.checkParamsTracing(scope, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(141267277, changed, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:600)");
                }
                composer.startReplaceGroup(-1672070807);
                boolean instanceChanged = composer.changedInstance(this.navController);
                Object it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new AuthRouteAction(this.navController, 8);
                    composer.updateRememberedValue(it);
                }
                Function0 routeAction = (Function0) it;
                // The second slot is guarded through startGroupChanged, whose boolean result gates
                // the rebuild exactly as changedInstance does for the first slot.
                instanceChanged = ComposeUtils.startGroupChanged(composer, -1672068471, this.navController);
                it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new NavRouteHandler(this.navController, 10);
                    composer.updateRememberedValue(it);
                }
                Function1 routeHandler = (Function1) it;
                composer.endReplaceGroup();
                // The action is passed first and the handler second; the screen's parameter order
                // depends on this.
                MuscleKnowledgeScreens.muscleKnowledgeListScreen(routeAction, routeHandler, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Detail destination keyed by the muscleId route argument.
            case 2: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (ComposeUtils.checkParamsTracing(scope, "$this$composable", backStackEntry, "backStackEntry")) {
                    ComposerKt.traceEventStart(-1515840980, changed, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:615)");
                }
                BaseBundle arguments = backStackEntry.getArguments();
                String muscleId = arguments != null ? arguments.getString("muscleId") : null;
                // An absent bundle or key yields an empty id rather than null, so the detail
                // screen gets "" when no id was supplied.
                if (muscleId == null) {
                    muscleId = "";
                }
                composer.startReplaceGroup(-1672048023);
                boolean instanceChanged = composer.changedInstance(this.navController);
                Object it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new AuthRouteAction(this.navController, 9);
                    composer.updateRememberedValue(it);
                }
                Function0 routeAction = (Function0) it;
                // Same slot pattern as the previous case, with AuthRouteAction selector 9 and
                // NavRouteHandler selector 11.
                instanceChanged = ComposeUtils.startGroupChanged(composer, -1672045617, this.navController);
                it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new NavRouteHandler(this.navController, 11);
                    composer.updateRememberedValue(it);
                }
                Function1 routeHandler = (Function1) it;
                composer.endReplaceGroup();
                MuscleDetailScreenKt.MuscleDetailScreen(muscleId, routeAction, routeHandler, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Same two-callback pattern as the list case above, using selector numbers 10 and 12,
            // feeding the exercise list screen.
            case 3: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (ComposeUtils.checkParamsTracing(scope, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(1122018059, changed, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:627)");
                }
                composer.startReplaceGroup(-1672035415);
                boolean instanceChanged = composer.changedInstance(this.navController);
                Object it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new AuthRouteAction(this.navController, 10);
                    composer.updateRememberedValue(it);
                }
                Function0 routeAction = (Function0) it;
                instanceChanged = ComposeUtils.startGroupChanged(composer, -1672033009, this.navController);
                it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new NavRouteHandler(this.navController, 12);
                    composer.updateRememberedValue(it);
                }
                Function1 routeHandler = (Function1) it;
                composer.endReplaceGroup();
                ExerciseListScreenKt.ExerciseListScreen(routeAction, routeHandler, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // This destination needs only a one-argument handler, so its group holds a single
            // remembered slot.
            case 4: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (ComposeUtils.checkParamsTracing(scope, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(539150692, changed, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:296)");
                }
                composer.startReplaceGroup(-1672473950);
                boolean instanceChanged = composer.changedInstance(this.navController);
                Object it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    // The handler uses selector 9; it is rebuilt only under the same
                    // controller-changed or empty-slot rule as the other branches.
                    it = new NavRouteHandler(this.navController, 9);
                    composer.updateRememberedValue(it);
                }
                Function1 routeHandler = (Function1) it;
                composer.endReplaceGroup();
                HistoryScreenKt.HistoryScreen(routeHandler, null, composer, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Detail destination keyed by exerciseId, read the same way as muscleId, defaulting to
            // an empty string.
            case 5: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (ComposeUtils.checkParamsTracing(scope, "$this$composable", backStackEntry, "backStackEntry")) {
                    ComposerKt.traceEventStart(-974625227, changed, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:642)");
                }
                BaseBundle arguments = backStackEntry.getArguments();
                String exerciseId = arguments != null ? arguments.getString("exerciseId") : null;
                if (exerciseId == null) {
                    exerciseId = "";
                }
                // This group holds three slots, read in the order AuthRouteAction 11,
                // NavRouteHandler 13, NavRouteHandler 14 on every composition, so that order must
                // not change.
                composer.startReplaceGroup(-1672011863);
                boolean instanceChanged = composer.changedInstance(this.navController);
                Object it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new AuthRouteAction(this.navController, 11);
                    composer.updateRememberedValue(it);
                }
                Function0 routeAction = (Function0) it;
                instanceChanged = ComposeUtils.startGroupChanged(composer, -1672009443, this.navController);
                it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new NavRouteHandler(this.navController, 13);
                    composer.updateRememberedValue(it);
                }
                Function1 routeHandler = (Function1) it;
                instanceChanged = ComposeUtils.startGroupChanged(composer, -1672003511, this.navController);
                it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new NavRouteHandler(this.navController, 14);
                    composer.updateRememberedValue(it);
                }
                Function1 secondRouteHandler = (Function1) it;
                composer.endReplaceGroup();
                // routeHandler and secondRouteHandler are distinct objects passed in that order;
                // swapping them would swap which handler each screen parameter receives.
                ExerciseDetailScreenKt.ExerciseDetailScreen(exerciseId, routeAction, routeHandler, secondRouteHandler, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // No route arguments here; one action and one handler, built with selectors 12 and 15,
            // using the same pattern as the list cases.
            case 6: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (ComposeUtils.checkParamsTracing(scope, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-1117957565, changed, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:307)");
                }
                composer.startReplaceGroup(-1672460375);
                boolean instanceChanged = composer.changedInstance(this.navController);
                Object it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new AuthRouteAction(this.navController, 12);
                    composer.updateRememberedValue(it);
                }
                Function0 routeAction = (Function0) it;
                instanceChanged = ComposeUtils.startGroupChanged(composer, -1672458231, this.navController);
                it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new NavRouteHandler(this.navController, 15);
                    composer.updateRememberedValue(it);
                }
                Function1 routeHandler = (Function1) it;
                composer.endReplaceGroup();
                WorkoutDetailScreenKt.WorkoutDetailScreen(routeAction, routeHandler, null, composer, 0, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for every index outside 0 to 6. It renders the settings screen with a single
            // remembered handler built with selector 16.
            default: {
                AnimatedContentScope scope = (AnimatedContentScope) obj;
                NavBackStackEntry entry = (NavBackStackEntry) obj2;
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                if (ComposeUtils.checkParamsTracing(scope, "$this$composable", entry, "it")) {
                    ComposerKt.traceEventStart(-137206783, changed, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:347)");
                }
                composer.startReplaceGroup(-1672397953);
                boolean instanceChanged = composer.changedInstance(this.navController);
                Object it = composer.rememberedValue();
                if (instanceChanged || it == Composer.Companion.getEmpty()) {
                    it = new NavRouteHandler(this.navController, 16);
                    composer.updateRememberedValue(it);
                }
                Function1 routeHandler = (Function1) it;
                composer.endReplaceGroup();
                SettingsScreenKt.SettingsScreen(routeHandler, null, composer, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
