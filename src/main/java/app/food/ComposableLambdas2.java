/*
 * Holds shared composable lambda instances, each created once when the class loads by wrapping an
 * existing function object with a fixed integer key and with tracking off. Screens read these
 * static fields rather than building a lambda on each composition, so every use of a field gets
 * the same instance. Each key must stay unique and unchanged for its lambda, because Compose uses
 * it to identify that lambda's group. HistoryIcons and FoodLambdas each supply three of the
 * wrapped objects.
 */
package app.food;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract and holding only static fields, so it serves as a holder and is never instantiated
 * directly.
 */
public abstract class ComposableLambdas2 {

    /**
     * Field names do not always match the wrapped object, so check the third argument to see what
     * a field draws.
     */
    public static final ComposableLambda topBarTitle = ComposableLambdaKt.composableLambdaInstance(-1206942237, false, HistoryIcons.topBarTitle);
    public static final ComposableLambda homeContent = ComposableLambdaKt.composableLambdaInstance(1556728356, false, BindQqCoroutine.INSTANCE);
    public static final ComposableLambda historyContent = ComposableLambdaKt.composableLambdaInstance(1534507095, false, CalendarDayCallback.INSTANCE);
    public static final ComposableLambda historyEmpty = ComposableLambdaKt.composableLambdaInstance(404421350, false, BindWeiboCoroutine.INSTANCE);
    public static final ComposableLambda settingsContent = ComposableLambdaKt.composableLambdaInstance(1330965060, false, AgreementCheckboxUpdater.INSTANCE);
    public static final ComposableLambda textButtonIcon = ComposableLambdaKt.composableLambdaInstance(-1877042686, false, FoodLambdas.textButtonIcon);
    public static final ComposableLambda foodLogContent = ComposableLambdaKt.composableLambdaInstance(2136855773, false, HistoryIcons.foodLogContent);
    public static final ComposableLambda workoutContent = ComposableLambdaKt.composableLambdaInstance(-863665620, false, RunLambdas.INSTANCE);
    public static final ComposableLambda runControls = ComposableLambdaKt.composableLambdaInstance(-117325260, false, FoodLambdas.runControls);
    public static final ComposableLambda foodLogIcon = ComposableLambdaKt.composableLambdaInstance(1281628342, false, FoodLambdas.foodLogIcon);
    public static final ComposableLambda foodDialog = ComposableLambdaKt.composableLambdaInstance(-741999237, false, HistoryIcons.foodDialog);
    public static final ComposableLambda summaryContent = ComposableLambdaKt.composableLambdaInstance(1991031731, false, AccountSettingsListContent.INSTANCE);
    public static final ComposableLambda summaryDetail = ComposableLambdaKt.composableLambdaInstance(1843672170, false, AccountSettingsState.INSTANCE);
}
