/*
 * Creates three Compose lambdas once, at class load, each under a fixed key with tracking off.
 * They hold the shared back-icon body, a KnowledgeTitle over a fixed string, and the exercise-list
 * spacer body for the footer.
 */
package ui.knowledge;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(1143332055, false, KnowledgeBackIcon.INSTANCE);

    public static final ComposableLambda topBarTitle = ComposableLambdaKt.composableLambdaInstance(-1471166346, false, new KnowledgeTitle("动作库"));

    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(-1486112106, false, ExerciseListSpacerItem.INSTANCE);
}
