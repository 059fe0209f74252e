/*
 * Holds three composable lambdas that are created once at class load and shared by all users: a
 * KnowledgeTitle with a fixed text, the KnowledgeBackIcon singleton and a content field taken from
 * SettingsComposableFunctions.
 */
package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.knowledge.KnowledgeTitle;
import ui.knowledge.KnowledgeBackIcon;

public abstract class SettingsComposableCache {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1280490378, false, new KnowledgeTitle("意见反馈"));
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(226320395, false, KnowledgeBackIcon.INSTANCE);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(874006880, false, SettingsComposableFunctions.feedbackWeChatPlaceholder);
}
