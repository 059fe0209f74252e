/*
 * Holds four cached composable lambdas for a settings screen: a back icon, a top bar title, and
 * labels for a confirm button and a text button, the last three built from fixed literals. Each is
 * created once with its own integer key and tracking off, so every use shares the same instance.
 */
package app.settings.ui;

import ui.knowledge.ButtonLabel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.knowledge.KnowledgeTitle;
import ui.knowledge.KnowledgeBackIcon;

public abstract class SettingsLambdas {
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(770053835, false, KnowledgeBackIcon.INSTANCE);
    public static final ComposableLambda topBarTitle = ComposableLambdaKt.composableLambdaInstance(1354179114, false, new KnowledgeTitle("账号设置"));
    public static final ComposableLambda confirmButtonContent = ComposableLambdaKt.composableLambdaInstance(-1584937388, false, new ButtonLabel("保存"));
    public static final ComposableLambda textButtonContent = ComposableLambdaKt.composableLambdaInstance(-2125366894, false, new ButtonLabel("取消"));
}
