/*
 * Creates two Compose lambdas once, at class load, each under its own fixed key with tracking off:
 * the shared back-icon body and the exercise-list spacer body.
 */
package ui.knowledge;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons.
 */
public abstract class ComposableLambdaHolder {
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(-620264341, false, KnowledgeBackIcon.INSTANCE);

    public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(1186956728, false, ExerciseListSpacerItem.INSTANCE);
}
