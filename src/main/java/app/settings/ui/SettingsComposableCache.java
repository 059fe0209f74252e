package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Single composable lambda instances built once at class load. Each key must stay unique and
 * unchanged, since Compose identifies the group by it.
 */
public abstract class SettingsComposableCache {
    /**
     * Title slot of the feedback screen's top app bar.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1280490378, false, SettingsContent.feedbackTitle);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(226320395, false, ErrorState.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(649547544, false, FoodAnalysis.INSTANCE);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-420411967, false, ProfileComposableLambda.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(874006880, false, GoalComposableLambda.INSTANCE);
}
