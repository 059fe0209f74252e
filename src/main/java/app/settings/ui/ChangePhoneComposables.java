/*
 * Holds three shared composable lambdas for the change-phone sheet, each wrapping a body taken
 * from SettingsComposableFunctions and built once at class load. ChangePhoneVerifyButton uses
 * changePhoneTitle as its button content.
 */
package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ChangePhoneComposables {
    public static final ComposableLambda changePhoneTitle = ComposableLambdaKt.composableLambdaInstance(965141133, false, SettingsComposableFunctions.changePhoneTitleContent);
    public static final ComposableLambda changePhoneBody = ComposableLambdaKt.composableLambdaInstance(306910721, false, SettingsComposableFunctions.changePhoneBodyContent);
    public static final ComposableLambda changePhoneButton = ComposableLambdaKt.composableLambdaInstance(-1100940861, false, SettingsComposableFunctions.changePhoneButtonContent);
}
