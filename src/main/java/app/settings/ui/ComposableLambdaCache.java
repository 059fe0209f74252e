package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambdas created once at class load and shared by every composition. Keys must stay
 * unique and fixed.
 */
public abstract class ComposableLambdaCache {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1835639619, false, SettingsContent.firstCachedContent);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1808157748, false, ToggleContent.secondCachedContent);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1822817230, false, ToggleContent.thirdCachedContent);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1158824912, false, ToggleContent.fourthCachedContent);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(494832594, false, SettingsSpacerItem.INSTANCE);
    /**
     * Label content of the birthday picker's TextButton in ButtonContentLambda branch 0.
     */
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-709237371, false, ToggleContent.birthdayButtonLabel);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(689716231, false, ToggleContent.seventhCachedContent);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1333911348, false, SettingsContent.lastCachedContent);
}
