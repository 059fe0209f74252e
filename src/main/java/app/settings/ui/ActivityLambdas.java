/*
 * Holds one cached composable lambda built from KnowledgeBackIcon.INSTANCE. It is created once
 * with a fixed integer key and tracking off.
 */
package app.settings.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import ui.knowledge.KnowledgeBackIcon;

public abstract class ActivityLambdas {
    public static final ComposableLambda iconButtonContent = ComposableLambdaKt.composableLambdaInstance(923951338, false, KnowledgeBackIcon.INSTANCE);
}
