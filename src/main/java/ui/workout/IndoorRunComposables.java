/*
 * Holds one static composable lambda for the indoor run screen, created at class initialisation
 * around the shared ExtraComposables body.
 */
package ui.workout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IndoorRunComposables {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1485783463, false, ExtraComposables.instance);
}
