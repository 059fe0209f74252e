/*
 * Creates three Compose lambdas once, at class load, each under a fixed key with tracking off.
 * They hold the shared back-icon body, a KnowledgeTitle over a fixed string, and the
 * MuscleKnowledgeSpacer body for the bottom.
 */
package ui.knowledge;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda singletons.
 */
public abstract class ScreenLambdas {
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(-1588398139, false, KnowledgeBackIcon.INSTANCE);

    public static final ComposableLambda topBarTitle = ComposableLambdaKt.composableLambdaInstance(1133289764, false, new KnowledgeTitle("肌肉知识"));

    public static final ComposableLambda bottomLambda = ComposableLambdaKt.composableLambdaInstance(326500932, false, MuscleKnowledgeSpacer.INSTANCE);
}
