/*
 * A no-argument callback that performs one navigation step on a NavController, chosen by an
 * integer code fixed at construction. Codes 6, 13, 14 and 15 navigate to
 * "settings/delete_account", "food/list", "knowledge/muscle_list" and "knowledge/exercise_list".
 * Code 9 navigates to "auth/login" with an options function from LambdaDispatcher(21). Every other
 * code pops the back stack, including codes outside 0 to 28. invoke returns Unit for use as a
 * Kotlin () -> Unit.
 */
package app.navigation;

import app.food.LambdaDispatcher;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SettingsRouteAction implements Function0 {
    /**
     * The numbering is separate from AuthRouteAction's. For example, code 6 here opens account
     * deletion, while code 6 there opens "auth/login".
     */
    public final int action;
    public final NavController navController;

    public SettingsRouteAction(NavController navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only five codes leave the current screen for a new route. Every remaining case, and the
        // default, pops the back stack.
        switch (this.action) {
            case 0:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 2:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 6:
                // Plain navigate pushes the destination on top of the current stack with no extra
                // options.
                this.navController.navigate("settings/delete_account");
                return Unit.INSTANCE;
            case 7:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 8:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 9:
                NavController navController = this.navController;
                // The LambdaDispatcher code 21 decides what this options function does. It is
                // built fresh on each invoke.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(21);
                // The Function1 cast selects the navigate overload that takes an options-builder
                // function, which is applied while navigating to "auth/login".
                navController.navigate("auth/login", (Function1) lambdaDispatcher);
                return Unit.INSTANCE;
            case 10:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 11:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 12:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 13:
                // Codes 13 to 15 each push a different destination, so they cannot be merged into
                // the pop branch.
                this.navController.navigate("food/list");
                return Unit.INSTANCE;
            case 14:
                this.navController.navigate("knowledge/muscle_list");
                return Unit.INSTANCE;
            case 15:
                this.navController.navigate("knowledge/exercise_list");
                return Unit.INSTANCE;
            case 16:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 17:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 18:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 19:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 20:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 21:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 22:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 23:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 24:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 25:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 26:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 27:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 28:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            // The default catches any code outside 0 to 28, so a mistyped code silently pops
            // instead of failing.
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
