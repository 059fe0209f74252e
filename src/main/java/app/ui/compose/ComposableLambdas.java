/*
 * Holds one shared ComposableLambda that wraps SegmentLambdas.segmentLambda under a fixed key,
 * created with its tracking flag off.
 */
package app.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {
   public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(-1698142905, false, SegmentLambdas.segmentLambda);
}
