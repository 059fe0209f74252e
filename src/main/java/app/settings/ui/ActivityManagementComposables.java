package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Lambdas for the activity management screen, each created once at class load and shared by every
 * use. The integers are group keys: keep them unique and unchanged, or any composition state kept
 * under a key is lost.
 */
public abstract class ActivityManagementComposables {
    public static final ComposableLambda activityManagementTitle = ComposableLambdaKt.composableLambdaInstance(-577368547, false, ComposableFunctions.activityManagementTitleContent);
    public static final ComposableLambda activityManagementRow = ComposableLambdaKt.composableLambdaInstance(1658231518, false, DataCardContentLambda.INSTANCE);
    public static final ComposableLambda activityManagementItem = ComposableLambdaKt.composableLambdaInstance(751979012, false, ActivityManagementHint.INSTANCE);
    public static final ComposableLambda activityManagementEmpty = ComposableLambdaKt.composableLambdaInstance(-381165278, false, FoodItem.INSTANCE);
    public static final ComposableLambda activityManagementHeader = ComposableLambdaKt.composableLambdaInstance(1460313767, false, ActivityManagementNotEnabledLabel.INSTANCE);
    public static final ComposableLambda activityManagementFooter = ComposableLambdaKt.composableLambdaInstance(222509643, false, ActivityManagementSpacer.INSTANCE);
    public static final ComposableLambda activityManagementDivider = ComposableLambdaKt.composableLambdaInstance(1635124563, false, SettingsComposableFunctions.activityManagementDividerContent);
    public static final ComposableLambda activityManagementHint = ComposableLambdaKt.composableLambdaInstance(-1187767700, false, ComposableFunctions.activityManagementHintContent);
    public static final ComposableLambda activityManagementAction = ComposableLambdaKt.composableLambdaInstance(-1871998005, false, ComposableFunctions.activityManagementActionContent);
}
