/*
 * Keeps one ComposableLambda, created at class load with key -1229576094 and tracked false, around
 * RemoveIconLambda.singleton.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class WidgetCardComposables {
    public static final ComposableLambda RemoveIconComposable = ComposableLambdaKt.composableLambdaInstance(-1229576094, false, RemoveIconLambda.singleton);
}
