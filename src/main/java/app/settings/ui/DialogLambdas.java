package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared composable lambdas built once at class load, each with its own composable key.
 */
public abstract class DialogLambdas {

    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(
        -1965158789, false, SettingsContent.dialogContent
    );

    public static final ComposableLambda reminderLambda = ComposableLambdaKt.composableLambdaInstance(
        -553454404, false, ReminderContent.reminderContent
    );
}
