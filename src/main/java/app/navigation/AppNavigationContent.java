/*
 * Renders the content of one navigation destination, chosen by a fixed integer index, as a single
 * Function4 that the navigation host calls with an animation scope, a back stack entry, a Composer
 * and change flags. Each branch follows the same steps. It may open a trace section, then
 * remembers one or more callback objects built from the shared NavController inside a replace
 * group. It then calls one screen composable with those callbacks, closes any trace in progress
 * and returns Unit. Cached callbacks are rebuilt only on first composition or when a different
 * NavController instance arrives. Two destinations read string arguments from the back stack entry
 * and fall back to an empty string.
 */
package app.navigation;

import android.os.BaseBundle;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import feedback.FeedbackScreen;

import app.food.FoodCaptureScreenKt;

import com.ixtevel.android.model.WorkoutActivity;

import routing.NavLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.auth.ui.LoginScreenKt;

import app.dashboard.DashboardScreenKt;

import vector.shapes.ComposeUtils;

import app.settings.ui.AccountSettingsScreenKt;
import app.settings.ui.ActivityManageScreen;
import app.settings.ui.ActivityManagementScreenKt;
import app.settings.ui.BluetoothDevicesScreens;
import app.settings.ui.RestReminderComposablesKt;
import app.settings.ui.ThemePickerScreenKt;
import app.settings.ui.UsageGuideScreenKt;

import app.enummap.HexFormatter;

import ui.workout.ActivitySelectionScreenKt;
import ui.workout.CoreWorkoutScreenKt;
import ui.workout.GenericWorkoutScreenKt;
import ui.workout.IndoorRunScreenKt;
import ui.workout.OutdoorRunScreenKt;
import ui.workout.WorkoutScreenKt;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

// Content of the navigation graph's composable destinations; the index selects the destination.
public final class AppNavigationContent implements Function4 {
    /**
     * Set once in the constructor and final, so an instance always renders the same destination.
     * The switch in invoke has dedicated branches for 0 through 28. Any other value, including a
     * negative one, reaches the default branch.
     */
    public final int index;
    /**
     * Shared by every branch. It is the only input to the callback objects built below, and its
     * identity is what the composer compares to decide whether cached callbacks must be replaced.
     * Every SettingsRouteAction, NavRouteHandler, AuthRouteAction and NavLambdas here receives
     * this same reference.
     */
    public final NavController navController;

    /**
     * The four untyped arguments are cast in each branch to AnimatedContentScope,
     * NavBackStackEntry, Composer and Number, in that order. A value of the wrong type at any
     * position throws ClassCastException before anything is drawn. Every path returns
     * Unit.INSTANCE, because the Function4 contract needs an Object result.
     */
    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // Each case ends in a return, so control never falls from one destination into the next.
        // Cases 27 and 28 hand the same four arguments to private helpers instead of rendering
        // inline.
        switch (this.index) {
            // Renders ActivityManageScreen with one remembered Function0 built from
            // SettingsRouteAction index 0. Across this class, each SettingsRouteAction index from
            // 0 to 29 is constructed at exactly one site, so no two destinations share an action
            // object.
            case 0: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                // The change flags are unboxed only to be forwarded to traceEventStart. The screen
                // call below gets its own literal flag value, not this one.
                int intValue = ((Number) changedArg).intValue();
                // The boolean result of this helper alone decides whether a trace section opens.
                // The strings are passed alongside the scope and the entry, and nothing here reads
                // them back.
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-1794315040, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:356)");
                }
                // Opens the replace group that brackets every remember slot of this branch. Its
                // key is a fixed identifier unique to the branch, so the composer keeps each
                // destination's cached callbacks apart. Changing or duplicating a key would change
                // how cached values are matched.
                composer.startReplaceGroup(-1672389143);
                // changedInstance compares this NavController by reference with the one recorded
                // at the last composition, and it records the new one. It must run before
                // rememberedValue, because both consume slots in a fixed order. Reordering them,
                // or skipping either on some compositions, would misalign the slot table.
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                // A new action is built only when the slot still holds the Empty sentinel (first
                // composition) or when a different controller instance has arrived. For example,
                // ten recompositions with one controller create exactly one SettingsRouteAction.
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                // This cast requires SettingsRouteAction to implement Function0. Otherwise a
                // ClassCastException is thrown here on the first composition.
                Function0 callback = (Function0) rememberedValue;
                // Closes the group before the screen is called, so the screen's own groups sit
                // outside this branch's remember slots. Every startReplaceGroup in this class is
                // paired with exactly one endReplaceGroup on the same path.
                composer.endReplaceGroup();
                // Positional arguments: the callback, then null for the second parameter, then the
                // composer and flags 0. The callee decides what null means for that parameter.
                ActivityManageScreen.show(callback, null, composer, 0);
                // Closing depends on ComposerKt.isTraceInProgress, checked separately from the
                // condition that opened the section above.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Same steps as case 0, rendering ThemePickerScreen with SettingsRouteAction index 1.
            // Case 5 renders the same screen, but with its own remembered action built from index
            // 7 and its own group key, so the two cached callbacks never mix.
            case 1: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(843543999, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:361)");
                }
                composer.startReplaceGroup(-1672383287);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                ThemePickerScreenKt.ThemePickerScreen(callback, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders BluetoothDevicesScreen with a single remembered action, SettingsRouteAction
            // index 2. The structure matches case 0 apart from the trace and group keys.
            case 2: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-813564258, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:366)");
                }
                composer.startReplaceGroup(-1672377111);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                BluetoothDevicesScreens.BluetoothDevicesScreen(callback, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Remembers three callbacks in one replace group: SettingsRouteAction 3 and 4 as
            // Function0, and a NavLambdas as Function2. All three go to LoginScreen after a
            // leading null argument.
            case 3: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-1482379982, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:371)");
                }
                composer.startReplaceGroup(-1672371415);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                // The second and later cached values in a group are gated by
                // ComposeUtils.changedWithKey, each with its own fixed key, rather than by
                // changedInstance. Its boolean plays the same role: a true result or an Empty slot
                // forces a rebuild. The three reads must stay in this order so that each value
                // lands in the same slot every time.
                boolean changed2 = ComposeUtils.changedWithKey(composer, -1672369367, this.navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new SettingsRouteAction(this.navController, 4);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 callback2 = (Function0) rememberedValue2;
                boolean changed3 = ComposeUtils.changedWithKey(composer, -1672366742, this.navController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    // NavLambdas must implement Function2 for the cast below to succeed. Index 2
                    // is its only construction in this class.
                    rememberedValue3 = new NavLambdas(this.navController, 2);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function2 callback3 = (Function2) rememberedValue3;
                composer.endReplaceGroup();
                // Order is positional: callback (index 3) second, callback2 (index 4) third,
                // callback3 fourth. Swapping the two Function0 values still compiles, but it
                // changes which action each parameter triggers.
                LoginScreenKt.LoginScreen(null, callback, callback2, callback3, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders AccountSettingsScreen with two Function0 callbacks, SettingsRouteAction 5
            // and 6. The first is gated by changedInstance and the second by changedWithKey, and
            // both occupy slots in this fixed sequence.
            case 4: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(1155479057, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:382)");
                }
                composer.startReplaceGroup(-1672353399);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 5);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                boolean changed2 = ComposeUtils.changedWithKey(composer, -1672351070, this.navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new SettingsRouteAction(this.navController, 6);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 callback2 = (Function0) rememberedValue2;
                composer.endReplaceGroup();
                AccountSettingsScreenKt.AccountSettingsScreen(callback, callback2, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // A second route to ThemePickerScreen, identical in shape to case 1 but with action
            // index 7 and a distinct group key.
            case 5: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-501629200, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:389)");
                }
                composer.startReplaceGroup(-1672343127);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 7);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                ThemePickerScreenKt.ThemePickerScreen(callback, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Calls HexFormatter.formatScreen with two remembered Function0 callbacks,
            // SettingsRouteAction 8 and 9, followed by null, the composer and flags 0.
            case 6: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(2136229839, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:395)");
                }
                composer.startReplaceGroup(-1672335607);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 8);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                boolean changed2 = ComposeUtils.changedWithKey(composer, -1672333336, this.navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new SettingsRouteAction(this.navController, 9);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 callback2 = (Function0) rememberedValue2;
                composer.endReplaceGroup();
                HexFormatter.formatScreen(callback, callback2, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders RestReminderSettingsScreen with one callback, SettingsRouteAction 10. Its
            // extra trailing argument is 2 (binary 10), which sets the bit for position 1, the
            // position where null is passed.
            case 7: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(479121582, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:407)");
                }
                composer.startReplaceGroup(-1672319703);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 10);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // The last integer is a separate mask from the flags before it. Keep it in step
                // with which arguments are passed as null if the call changes.
                RestReminderComposablesKt.RestReminderSettingsScreen(callback, null, composer, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders ActivityManagementScreen with SettingsRouteAction 11. Its trailing mask is 2
            // for the same reason as in case 7: null sits at position 1.
            case 8: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-1177986675, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:413)");
                }
                composer.startReplaceGroup(-1672311863);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 11);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                ActivityManagementScreenKt.ActivityManagementScreen(callback, null, composer, 0, 2);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders UsageGuideScreen, which takes only the callback, the composer and flags,
            // with no null placeholder and no trailing mask. The remembered action is
            // SettingsRouteAction 12.
            case 9: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(1459872364, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:419)");
                }
                composer.startReplaceGroup(-1672304535);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 12);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                UsageGuideScreenKt.UsageGuideScreen(callback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders FeedbackScreen.show with SettingsRouteAction 16. Indexes 13 to 15 are built
            // in case 18, so the numbering follows the construction sites rather than the case
            // order.
            case 10: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-197235893, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:425)");
                }
                composer.startReplaceGroup(-1672297367);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 16);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                FeedbackScreen.show(callback, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Destination that takes arguments. It reads the strings "url" and "title" from the
            // back stack entry and passes them, with one remembered callback, to
            // FeedbackScreen.showWebPage. The trace helper receives "backStackEntry" here, as in
            // composeActivityRoute, the other branch that reads entry arguments.
            case 11: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "backStackEntry")) {
                    ComposerKt.traceEventStart(-1854344150, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:437)");
                }
                // getArguments returns null when the entry carries no arguments. A null bundle and
                // a missing key both reduce to "", so the web page call always receives non-null
                // strings. Example: a bundle holding only url "x" yields url "x" and title "".
                BaseBundle arguments = navBackStackEntry.getArguments();
                String title = "";
                String url;
                // The assignment inside the condition runs only when arguments is non-null,
                // because || short-circuits. A null from getString then takes the same fallback as
                // a missing bundle.
                if (arguments == null || (url = arguments.getString("url")) == null) {
                    url = "";
                }
                // title keeps the "" from its declaration and is overwritten only when both the
                // bundle and the "title" key exist, so an empty bundle leaves it at "".
                BaseBundle titleArguments = navBackStackEntry.getArguments();
                if (titleArguments != null) {
                    String titleArgument = titleArguments.getString("title");
                    if (titleArgument != null) {
                        title = titleArgument;
                    }
                }
                // The group opens only after the arguments have been read. Bundle access uses no
                // composer slots, so this group holds just the single remembered
                // SettingsRouteAction 17.
                composer.startReplaceGroup(-1672274135);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 17);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // url comes first and title second. Both are Strings, so swapping them would
                // compile without complaint.
                FeedbackScreen.showWebPage(url, title, callback, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders ActivitySelectionScreen with a NavRouteHandler (index 3) cast to Function1
            // and a SettingsRouteAction (index 18) cast to Function0. NavRouteHandler must
            // implement Function1, or the cast fails on first composition.
            case 12: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(783514889, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:448)");
                }
                composer.startReplaceGroup(-1672266337);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavRouteHandler(this.navController, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function1 callback = (Function1) rememberedValue;
                // The second slot uses the keyed helper, as in case 3. The Function1 value is read
                // first and the Function0 second, matching the argument order of the screen call.
                boolean changed2 = ComposeUtils.changedWithKey(composer, -1672262647, this.navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new SettingsRouteAction(this.navController, 18);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 callback2 = (Function0) rememberedValue2;
                composer.endReplaceGroup();
                ActivitySelectionScreenKt.ActivitySelectionScreen(callback, callback2, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders OutdoorRunScreen with null as the first and third arguments. The trailing
            // mask 5 (binary 101) sets bits 0 and 2, matching both null positions.
            case 13: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-1313128397, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:458)");
                }
                composer.startReplaceGroup(-1672255767);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 19);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // Flags 0 here, compared with 6 in the branches that pass a constant activity as
                // the first argument.
                OutdoorRunScreenKt.OutdoorRunScreen(null, callback, null, composer, 0, 5);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders IndoorRunScreen with SettingsRouteAction 20, passing null second with flags
            // 0 and no trailing mask.
            case 14: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(1324730642, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:463)");
                }
                composer.startReplaceGroup(-1672250071);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 20);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                IndoorRunScreenKt.IndoorRunScreen(callback, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders OutdoorRunScreen for the fixed activity WorkoutActivity.OUTDOOR_WALK. Cases
            // 16, 17 and 19 differ from this one only in the enum constant and in the action
            // index.
            case 15: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-332377615, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:468)");
                }
                // The activity is chosen before the remember group and uses no slot, so changing
                // the constant does not move any cached callback.
                WorkoutActivity activity = WorkoutActivity.OUTDOOR_WALK;
                composer.startReplaceGroup(-1672242199);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 21);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // Flags 6 instead of 0 appear in exactly the branches whose first argument is a
                // constant, an enum constant here or a string literal in the GenericWorkoutScreen
                // branches. Mask 4 (binary 100) sets only bit 2, since only the third argument is
                // null. Case 13 passes 5 because its first argument is null as well.
                OutdoorRunScreenKt.OutdoorRunScreen(activity, callback, null, composer, 6, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Same as case 15 with WorkoutActivity.HIKING and SettingsRouteAction 22, and the same
            // flags 6 and mask 4.
            case 16: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-1989485872, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:474)");
                }
                WorkoutActivity activity = WorkoutActivity.HIKING;
                composer.startReplaceGroup(-1672234711);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 22);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                OutdoorRunScreenKt.OutdoorRunScreen(activity, callback, null, composer, 6, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Same as case 15 with WorkoutActivity.OUTDOOR_CYCLE and SettingsRouteAction 23.
            case 17: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(648373167, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:480)");
                }
                WorkoutActivity activity = WorkoutActivity.OUTDOOR_CYCLE;
                composer.startReplaceGroup(-1672226775);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 23);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                OutdoorRunScreenKt.OutdoorRunScreen(activity, callback, null, composer, 6, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders the dashboard with four remembered callbacks in one group: NavRouteHandler 1
            // as Function1, then SettingsRouteAction 13, 14 and 15 as Function0. These four reads
            // occupy four slots in fixed order, and only the first is gated by changedInstance.
            case 18: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-441600090, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:263)");
                }
                composer.startReplaceGroup(-1672518448);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new NavRouteHandler(this.navController, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function1 callback = (Function1) rememberedValue;
                // The second, third and fourth slots each use changedWithKey with a distinct key.
                // Giving two of them the same key, or reordering them, would break the slot order
                // that the cached values depend on.
                boolean changed2 = ComposeUtils.changedWithKey(composer, -1672498880, this.navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new SettingsRouteAction(this.navController, 13);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 callback2 = (Function0) rememberedValue2;
                boolean changed3 = ComposeUtils.changedWithKey(composer, -1672494420, this.navController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new SettingsRouteAction(this.navController, 14);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 callback3 = (Function0) rememberedValue3;
                boolean changed4 = ComposeUtils.changedWithKey(composer, -1672489586, this.navController);
                Object rememberedValue4 = composer.rememberedValue();
                if (changed4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                    rememberedValue4 = new SettingsRouteAction(this.navController, 15);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Function0 callback4 = (Function0) rememberedValue4;
                composer.endReplaceGroup();
                // Order is positional: the Function1 first, then the three Function0 values in
                // index order 13, 14, 15, then null. The three Function0 values share a type, so a
                // swap among them would compile.
                DashboardScreenKt.dashboardScreen(callback, callback2, callback3, callback4, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Same as case 15 with WorkoutActivity.INDOOR_CYCLE and SettingsRouteAction 24. This
            // branch also routes to OutdoorRunScreen, with flags 6 and mask 4.
            case 19: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-1008735090, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:486)");
                }
                WorkoutActivity activity = WorkoutActivity.INDOOR_CYCLE;
                composer.startReplaceGroup(-1672218903);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 24);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                OutdoorRunScreenKt.OutdoorRunScreen(activity, callback, null, composer, 6, 4);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders GenericWorkoutScreen for the literal "poolSwimming" with SettingsRouteAction
            // 25. Cases 21, 22, 25 and 26 differ only in the literal and in the callback object.
            case 20: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(1629123949, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:492)");
                }
                composer.startReplaceGroup(-1672211191);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 25);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                // Flags 6 accompany the string literal, as with the enum constants above.
                // composeActivityRoute passes 0 because its string comes from the entry.
                GenericWorkoutScreenKt.GenericWorkoutScreen("poolSwimming", callback, null, composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // GenericWorkoutScreen for the literal "jumpRope" with SettingsRouteAction 26. It has
            // no trailing mask and no null before the callback.
            case 21: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-27984308, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:498)");
                }
                composer.startReplaceGroup(-1672203735);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 26);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                GenericWorkoutScreenKt.GenericWorkoutScreen("jumpRope", callback, null, composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // GenericWorkoutScreen for the literal "stairs" with SettingsRouteAction 27.
            case 22: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-1685092565, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:504)");
                }
                composer.startReplaceGroup(-1672196439);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 27);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                GenericWorkoutScreenKt.GenericWorkoutScreen("stairs", callback, null, composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders CoreWorkoutScreen with SettingsRouteAction 28 as Function0 and
            // NavRouteHandler 5 and 6 as Function1. Case 24 renders the same screen with a
            // separate set of cached objects (29, 7, 8).
            case 23: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(952766474, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:511)");
                }
                composer.startReplaceGroup(-1672190167);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 28);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                // Both Function1 slots use the keyed helper with distinct keys. Their order here
                // must match their order in the CoreWorkoutScreen call, because callback2 and
                // callback3 share a type.
                boolean changed2 = ComposeUtils.changedWithKey(composer, -1672187615, this.navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavRouteHandler(this.navController, 5);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function1 callback2 = (Function1) rememberedValue2;
                boolean changed3 = ComposeUtils.changedWithKey(composer, -1672179377, this.navController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavRouteHandler(this.navController, 6);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 callback3 = (Function1) rememberedValue3;
                composer.endReplaceGroup();
                CoreWorkoutScreenKt.CoreWorkoutScreen(callback, callback2, callback3, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Second route to CoreWorkoutScreen. It has the same three-slot layout as case 23, but
            // with SettingsRouteAction 29 and NavRouteHandler 7 and 8 and different group keys.
            case 24: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-1143876812, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:524)");
                }
                composer.startReplaceGroup(-1672170231);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new SettingsRouteAction(this.navController, 29);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                boolean changed2 = ComposeUtils.changedWithKey(composer, -1672167721, this.navController);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                    rememberedValue2 = new NavRouteHandler(this.navController, 7);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function1 callback2 = (Function1) rememberedValue2;
                boolean changed3 = ComposeUtils.changedWithKey(composer, -1672160785, this.navController);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                    rememberedValue3 = new NavRouteHandler(this.navController, 8);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function1 callback3 = (Function1) rememberedValue3;
                composer.endReplaceGroup();
                CoreWorkoutScreenKt.CoreWorkoutScreen(callback, callback2, callback3, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // GenericWorkoutScreen for the literal "yoga". The callback here is an AuthRouteAction
            // (index 0) rather than a SettingsRouteAction, and it must also implement Function0
            // for the cast to succeed.
            case 25: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(1493982227, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:538)");
                }
                composer.startReplaceGroup(-1672149399);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new AuthRouteAction(this.navController, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                GenericWorkoutScreenKt.GenericWorkoutScreen("yoga", callback, null, composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // GenericWorkoutScreen for the literal "meditation" with AuthRouteAction 1. Across
            // this class, AuthRouteAction indexes 0 through 3 are each built at exactly one site.
            case 26: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(-163126030, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:544)");
                }
                composer.startReplaceGroup(-1672141847);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new AuthRouteAction(this.navController, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                GenericWorkoutScreenKt.GenericWorkoutScreen("meditation", callback, null, composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Index 27 goes to the argument-reading route and index 28 to the single-Function1
            // route. The helpers return Unit.INSTANCE just as the inline branches do.
            case 27:
                return composeActivityRoute(scopeArg, entryArg, composerArg, changedArg);
            case 28:
                return composeNavigationRoute(scopeArg, entryArg, composerArg, changedArg);
            // Any index other than 0 to 28 lands here and renders FoodCaptureScreen with
            // AuthRouteAction 3. No error is raised for an out-of-range index, so a mistyped index
            // silently shows this screen.
            default: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
                    ComposerKt.traceEventStart(817624752, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:566)");
                }
                composer.startReplaceGroup(-1672115927);
                boolean changedInstance = composer.changedInstance(this.navController);
                Object rememberedValue = composer.rememberedValue();
                if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new AuthRouteAction(this.navController, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 callback = (Function0) rememberedValue;
                composer.endReplaceGroup();
                FoodCaptureScreenKt.FoodCaptureScreen(callback, null, composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes the controller first and the index second. The index is not range-checked here, and an
     * unmatched value is handled only by the switch's default branch.
     */
    public AppNavigationContent(NavController navController, int index) {
        this.index = index;
        this.navController = navController;
    }

    /**
     * Content for index 28. It renders WorkoutScreen with one remembered NavRouteHandler (index 4)
     * cast to Function1, and it does not read any entry arguments. It follows the same trace,
     * group and remember order as the inline branches.
     */
    private final Object composeNavigationRoute(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "it")) {
            ComposerKt.traceEventStart(-2098708347, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:289)");
        }
        composer.startReplaceGroup(-1672481473);
        boolean changedInstance = composer.changedInstance(this.navController);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new NavRouteHandler(this.navController, 4);
            composer.updateRememberedValue(rememberedValue);
        }
        Function1 callback = (Function1) rememberedValue;
        composer.endReplaceGroup();
        WorkoutScreenKt.WorkoutScreen(callback, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content for index 27. It reads the string argument "activityRawValue" from the back stack
     * entry, using "" when the bundle or the key is missing, and passes it to GenericWorkoutScreen
     * with AuthRouteAction 2. Unlike the literal branches, it passes flags 0, because the string
     * varies from entry to entry. For example, an entry with no arguments renders
     * GenericWorkoutScreen with "".
     */
    private final Object composeActivityRoute(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        if (ComposeUtils.checkArgsAndIsTracing(animatedContentScope, "$this$composable", navBackStackEntry, "backStackEntry")) {
            ComposerKt.traceEventStart(-1820234287, intValue, -1, "com.ixtevel.android.ui.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:557)");
        }
        BaseBundle arguments = navBackStackEntry.getArguments();
        String activityRawValue;
        if (arguments == null || (activityRawValue = arguments.getString("activityRawValue")) == null) {
            activityRawValue = "";
        }
        composer.startReplaceGroup(-1672122551);
        boolean changedInstance = composer.changedInstance(this.navController);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new AuthRouteAction(this.navController, 2);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 callback = (Function0) rememberedValue;
        composer.endReplaceGroup();
        GenericWorkoutScreenKt.GenericWorkoutScreen(activityRawValue, callback, null, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
