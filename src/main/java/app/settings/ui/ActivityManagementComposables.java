/*
 * Holds two shared composable lambdas for the activity management screen, a title and a back icon,
 * each built once at class load under a fixed group key.
 */
package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.knowledge.KnowledgeTitle;
import ui.knowledge.KnowledgeBackIcon;

public abstract class ActivityManagementComposables {
    public static final ComposableLambda activityManagementTitle = ComposableLambdaKt.composableLambdaInstance(-577368547, false, new KnowledgeTitle("活动管理"));
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(1658231518, false, KnowledgeBackIcon.INSTANCE);
}
