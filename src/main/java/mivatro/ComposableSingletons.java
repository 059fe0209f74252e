/*
 * Holds three ComposableLambda instances created once at class load with tracking off. Two wrap
 * ButtonLabel with fixed label strings, and the third wraps the KnowledgeBackIcon singleton.
 */
package mivatro;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.knowledge.ButtonLabel;
import ui.knowledge.KnowledgeBackIcon;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1438303261, false, new ButtonLabel("不同意"));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(111381488, false, new ButtonLabel("同意"));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-1240331502, false, KnowledgeBackIcon.INSTANCE);
}
