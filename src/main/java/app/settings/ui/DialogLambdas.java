/*
 * Holds two cached composable lambdas, one built from KnowledgeBackIcon.INSTANCE and one a
 * KnowledgeTitle with a fixed literal. Each is created once with its own integer key and tracking
 * off, so every use shares one instance.
 */
package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.knowledge.KnowledgeTitle;
import ui.knowledge.KnowledgeBackIcon;

public abstract class DialogLambdas {
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(-1965158789, false, KnowledgeBackIcon.INSTANCE);
    public static final ComposableLambda topBarTitle = ComposableLambdaKt.composableLambdaInstance(-553454404, false, new KnowledgeTitle("活动管理"));
}
