/*
 * A no-argument callback that performs one navigation step on a NavController, chosen by an
 * integer code fixed at construction. Code 5 navigates to "food/capture" and code 6 to
 * "auth/login". Every other code pops the back stack, including codes outside 0 to 12. invoke
 * returns Unit, so an instance can go wherever Kotlin expects a () -> Unit.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class AuthRouteAction implements Function0 {
    /**
     * Selects the branch that invoke runs. For example, AuthRouteContent creates instances with
     * codes 4, 5 and 6.
     */
    public final int action;
    public final NavController navController;

    public AuthRouteAction(NavController navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The default branch catches any code outside 0 to 12, so negative or large codes also pop
        // the back stack.
        switch (this.action) {
            case 0:
                // popBackStack reports whether anything was popped, but that result is dropped, so
                // popping an empty stack is silent.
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
                this.navController.navigate("food/capture");
                return Unit.INSTANCE;
            case 6:
                this.navController.navigate("auth/login");
                return Unit.INSTANCE;
            case 7:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 8:
                this.navController.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.navController.popBackStack();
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
            default:
                this.navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
