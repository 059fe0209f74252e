/*
 * Holds two composable lambdas that are built once at class load and shared by every user: a back
 * icon from the KnowledgeBackIcon singleton and a KnowledgeTitle with a fixed text.
 */
package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.knowledge.KnowledgeTitle;
import ui.knowledge.KnowledgeBackIcon;

public abstract class RunComposableCache {
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(18860707, false, KnowledgeBackIcon.INSTANCE);
    public static final ComposableLambda topBarTitle = ComposableLambdaKt.composableLambdaInstance(-1091660892, false, new KnowledgeTitle("休息提醒"));
}
