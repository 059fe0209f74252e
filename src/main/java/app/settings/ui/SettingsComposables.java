package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Settings screen lambdas, built once at class load. settingsTitle is also used by the
 * delete-account top bar. Each integer is a group key, so keep keys unique and unchanged.
 */
public abstract class SettingsComposables {
    public static final ComposableLambda settingsTitle = ComposableLambdaKt.composableLambdaInstance(998406101, false, ComposableFunctions.settingsTitleContent);
    public static final ComposableLambda settingsRow = ComposableLambdaKt.composableLambdaInstance(1700476532, false, CompressingState.INSTANCE);
    public static final ComposableLambda settingsItem = ComposableLambdaKt.composableLambdaInstance(-593274257, false, DeleteAccountContent2.INSTANCE);
    public static final ComposableLambda settingsEmpty = ComposableLambdaKt.composableLambdaInstance(-1666934758, false, ComposableFunctions.settingsEmptyContent);
    public static final ComposableLambda settingsFooter = ComposableLambdaKt.composableLambdaInstance(-285774471, false, ComposableFunctions.settingsFooterContent);
    public static final ComposableLambda settingsDivider = ComposableLambdaKt.composableLambdaInstance(-1287235873, false, SettingsComposableFunctions.settingsDividerContent);
    public static final ComposableLambda settingsHeader = ComposableLambdaKt.composableLambdaInstance(489928230, false, ComposableFunctions.settingsHeaderContent);
    public static final ComposableLambda settingsAction = ComposableLambdaKt.composableLambdaInstance(-213934745, false, ComposableFunctions.settingsActionContent);
}
