package app.navigation;

import app.food.LambdaDispatcher;

import y0.NavigationHelper;
import y0.i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsRouteAction implements Function0 {
    public final int action;
    public final i0 navController;

    public SettingsRouteAction(i0 navController, int action) {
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
                this.navController.n();
                return Unit.INSTANCE;
            case 6:
                NavigationHelper.navigate(this.navController, "settings/delete_account", null, 6);
                return Unit.INSTANCE;
            case 7:
                this.navController.n();
                return Unit.INSTANCE;
            case 8:
                this.navController.n();
                return Unit.INSTANCE;
            case 9:
                i0 navController = this.navController;
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(21);
                navController.k("auth/login", lambdaDispatcher);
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
            case 13:
                NavigationHelper.navigate(this.navController, "food/list", null, 6);
                return Unit.INSTANCE;
            case 14:
                NavigationHelper.navigate(this.navController, "knowledge/muscle_list", null, 6);
                return Unit.INSTANCE;
            case 15:
                NavigationHelper.navigate(this.navController, "knowledge/exercise_list", null, 6);
                return Unit.INSTANCE;
            case 16:
                this.navController.n();
                return Unit.INSTANCE;
            case 17:
                this.navController.n();
                return Unit.INSTANCE;
            case 18:
                this.navController.n();
                return Unit.INSTANCE;
            case 19:
                this.navController.n();
                return Unit.INSTANCE;
            case 20:
                this.navController.n();
                return Unit.INSTANCE;
            case 21:
                this.navController.n();
                return Unit.INSTANCE;
            case 22:
                this.navController.n();
                return Unit.INSTANCE;
            case 23:
                this.navController.n();
                return Unit.INSTANCE;
            case 24:
                this.navController.n();
                return Unit.INSTANCE;
            case 25:
                this.navController.n();
                return Unit.INSTANCE;
            case 26:
                this.navController.n();
                return Unit.INSTANCE;
            case 27:
                this.navController.n();
                return Unit.INSTANCE;
            case 28:
                this.navController.n();
                return Unit.INSTANCE;
            default:
                this.navController.n();
                return Unit.INSTANCE;
        }
    }
}
