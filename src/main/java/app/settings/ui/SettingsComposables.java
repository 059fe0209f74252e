/*
 * Holds shared composable lambdas for the account deletion screen: a title with the same text
 * DeleteAccountTopBar shows, a back icon and a confirm button label. Each is built once at class
 * load under a group key that must stay unique.
 */
package app.settings.ui;

import ui.knowledge.ButtonLabel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.knowledge.KnowledgeTitle;
import ui.knowledge.KnowledgeBackIcon;

public abstract class SettingsComposables {
    public static final ComposableLambda settingsTitle = ComposableLambdaKt.composableLambdaInstance(998406101, false, new KnowledgeTitle("注销账号"));
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(1700476532, false, KnowledgeBackIcon.INSTANCE);
    public static final ComposableLambda confirmButtonContent = ComposableLambdaKt.composableLambdaInstance(-593274257, false, new ButtonLabel("确定"));
}
