package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas built once at class load and shared. Each integer is the composable key
 * passed for that lambda.
 */
public abstract class SettingsLambdas {

    public static final ComposableLambda settingsLambda = ComposableLambdaKt.composableLambdaInstance(
        770053835, false, SettingsContent.settingsContent
    );

    public static final ComposableLambda phoneFieldLambda = ComposableLambdaKt.composableLambdaInstance(
        1354179114, false, PhoneInputContent.phoneInputContent
    );

    public static final ComposableLambda confirmLambda = ComposableLambdaKt.composableLambdaInstance(
        -1584937388, false, ToggleContent.confirmContent
    );

    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(
        -2125366894, false, ToggleContent.errorContent
    );

    public static final ComposableLambda toggleRowLambda = ComposableLambdaKt.composableLambdaInstance(
        -1760649939, false, SettingsContent.toggleRowContent
    );
}
