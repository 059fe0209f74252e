package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import y0.NavigationHelper;
import y0.i0;

public final class AuthRouteAction implements Function0 {
    public final int action;
    public final i0 navController;

    public AuthRouteAction(i0 navController, int action) {
        this.action = action;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.navController.n();
                return Unit.INSTANCE;
            case 1:
                this.navController.n();
                return Unit.INSTANCE;
            case 2:
                this.navController.n();
                return Unit.INSTANCE;
            case 3:
                this.navController.n();
                return Unit.INSTANCE;
            case 4:
                this.navController.n();
                return Unit.INSTANCE;
            case 5:
                NavigationHelper.navigate(this.navController, "food/capture", null, 6);
                return Unit.INSTANCE;
            case 6:
                NavigationHelper.navigate(this.navController, "auth/login", null, 6);
                return Unit.INSTANCE;
            case 7:
                this.navController.n();
                return Unit.INSTANCE;
            case 8:
                this.navController.n();
                return Unit.INSTANCE;
            case 9:
                this.navController.n();
                return Unit.INSTANCE;
            case 10:
                this.navController.n();
                return Unit.INSTANCE;
            case 11:
                this.navController.n();
                return Unit.INSTANCE;
            case 12:
                this.navController.n();
                return Unit.INSTANCE;
            default:
                this.navController.n();
                return Unit.INSTANCE;
        }
    }
}
