/*
 * Creates two Compose lambdas once, at class load, each under its own fixed key with tracking off:
 * the shared back-icon body and the exercise-list spacer body for the footer.
 */
package ui.knowledge;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Composable lambda singletons. */
public abstract class PreviewLambdas {
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(1494050659, false, KnowledgeBackIcon.INSTANCE);

    public static final ComposableLambda footer = ComposableLambdaKt.composableLambdaInstance(-881869389, false, ExerciseListSpacerItem.INSTANCE);
}
