package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Lambdas built once at class load. Each integer is that lambda's group key, so keys must stay
 * unique and unchanged.
 */
public abstract class UsageGuideComposables {
    public static final ComposableLambda usageGuideTitle = ComposableLambdaKt.composableLambdaInstance(921621745, false, ComposableFunctions.usageGuideTitleContent);
    public static final ComposableLambda usageGuideBody = ComposableLambdaKt.composableLambdaInstance(-898302158, false, UsageGuideBodyContent.INSTANCE);
    public static final ComposableLambda usageGuideItem = ComposableLambdaKt.composableLambdaInstance(-2077951424, false, UsageGuideContent.INSTANCE);
}
