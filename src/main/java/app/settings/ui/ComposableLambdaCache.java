/*
 * Shares two ButtonLabel composable lambdas that are created once at class load. lambda6 is the
 * TextButton content used by ButtonContentLambda branch 0.
 */
package app.settings.ui;

import ui.knowledge.ButtonLabel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdaCache {
    public static final ComposableLambda textButtonContent = ComposableLambdaKt.composableLambdaInstance(-1835639619, false, new ButtonLabel("取消"));
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-709237371, false, new ButtonLabel("确定"));
}
