/*
 * Holds fixed ComposableLambda objects that are built once when the class loads. Each one pairs a
 * distinct integer key with a body object defined elsewhere, and each is created with tracking
 * off, which is the false argument. Readers use these static fields rather than building new
 * lambdas on every composition, so the same instance is reused each time.
 */
package app.food;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
    /**
     * The integer is only this lambda's identity key for the Compose runtime; every key in this
     * class differs from the others, and changing one yields a different identity.
     */
    public static final ComposableLambda previewContent = ComposableLambdaKt.composableLambdaInstance(159482169, false, FoodLambdas.PREVIEW);
    public static final ComposableLambda emptyStateContent = ComposableLambdaKt.composableLambdaInstance(1785164022, false, HistoryIcons.EMPTY_STATE);
    public static final ComposableLambda loadingContent = ComposableLambdaKt.composableLambdaInstance(-1954875081, false, LoginFieldCallbackLambda.INSTANCE);
    public static final ComposableLambda errorContent = ComposableLambdaKt.composableLambdaInstance(-869337309, false, DashboardConfig.INSTANCE);
    public static final ComposableLambda headerContent = ComposableLambdaKt.composableLambdaInstance(808945255, false, ActionButtonUpdater.INSTANCE);
    public static final ComposableLambda footerContent = ComposableLambdaKt.composableLambdaInstance(-311481079, false, AvatarContent.INSTANCE);
    public static final ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(-1911711360, false, BackgroundLayerUpdater.INSTANCE);
    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(-1768255521, false, FoodLambdas.DIALOG);
    public static final ComposableLambda toolbarContent = ComposableLambdaKt.composableLambdaInstance(-1985606051, false, FoodLambdas.TOOLBAR);
    public static final ComposableLambda sheetContent = ComposableLambdaKt.composableLambdaInstance(-761464847, false, AccountSettingsClickAction.INSTANCE);
    public static final ComposableLambda bannerContent = ComposableLambdaKt.composableLambdaInstance(-1440395225, false, ShareStyle.INSTANCE);
}
