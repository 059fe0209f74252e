package ui.knowledge;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons.
 */
public abstract class ComposableLambdas {
    /**
     * Each field is created once with a fixed key and is not tracked. The keys must stay distinct
     * and stable across runs.
     */
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(1143332055, false, FoodLambdas.loadingContent);

    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(-1471166346, false, AccountSettingsClickAction.INSTANCE);

    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(1562949371, false, FoodLambdas.emptyContent);

    public static final ComposableLambda listLambda = ComposableLambdaKt.composableLambdaInstance(-1054994598, false, ListLambdaContent.INSTANCE);

    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1486112106, false, ExerciseListSpacerItem.INSTANCE);
}
