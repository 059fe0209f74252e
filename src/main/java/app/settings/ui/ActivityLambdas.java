package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ActivityLambdas {

    public static final ComposableLambda activityItemLambda = ComposableLambdaKt.composableLambdaInstance(
        923951338, false, SettingsContent.activityItemContent
    );

    public static final ComposableLambda activityRowLambda = ComposableLambdaKt.composableLambdaInstance(
        -531639159, false, ActivityContent.activityRowContent
    );

    public static final ComposableLambda activityFooterLambda = ComposableLambdaKt.composableLambdaInstance(
        -1492363967, false, ToggleContent.activityFooterContent
    );
}
