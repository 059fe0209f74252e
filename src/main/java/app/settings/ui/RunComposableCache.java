package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Built once at class load like the other caches. Keys must stay distinct from every other
 * composable lambda key.
 */
public abstract class RunComposableCache {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(18860707, false, SettingsContent.runScreenContent);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1091660892, false, DetailComposableLambda.INSTANCE);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(652177294, false, ToggleContent.runScreenItem);
}
