package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared lambdas for the account settings screen, created once when the class loads. Each integer
 * is a group key and must stay unique and fixed.
 */
public abstract class AccountSettingsComposables {
    public static final ComposableLambda accountSettingsTitle = ComposableLambdaKt.composableLambdaInstance(-1969273280, false, ComposableFunctions.accountSettingsTitleContent);
    public static final ComposableLambda accountSettingsRow = ComposableLambdaKt.composableLambdaInstance(2071246785, false, TimerState.loading);
    public static final ComposableLambda accountSettingsItem = ComposableLambdaKt.composableLambdaInstance(-124535040, false, CompressStatus.INSTANCE);
    public static final ComposableLambda accountSettingsEmpty = ComposableLambdaKt.composableLambdaInstance(-1159359741, false, UploadingState.INSTANCE);
    public static final ComposableLambda accountSettingsHeader = ComposableLambdaKt.composableLambdaInstance(-1637536961, false, SettingsComposableFunctions.accountSettingsHeaderContent);
}
