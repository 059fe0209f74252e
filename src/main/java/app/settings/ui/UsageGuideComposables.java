/*
 * Holds two shared composable lambdas for the usage guide screen, a title and a back icon, each
 * built once at class load under a fixed group key.
 */
package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.knowledge.KnowledgeTitle;
import ui.knowledge.KnowledgeBackIcon;

public abstract class UsageGuideComposables {
    public static final ComposableLambda usageGuideTitle = ComposableLambdaKt.composableLambdaInstance(921621745, false, new KnowledgeTitle("使用指南"));
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(-898302158, false, KnowledgeBackIcon.INSTANCE);
}
