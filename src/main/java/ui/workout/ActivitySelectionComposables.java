/*
 * Holds two composable lambda singletons built once when the class loads, plus an alias field that
 * refers to the same list instance instead of building a new one.
 */
package ui.workout;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ActivitySelectionComposables {
    /**
     * Its group key is the same number ActivitySelectionTitleContent passes when it traces.
     */
    public static final ComposableLambda activitySelectionTitle = ComposableLambdaKt.composableLambdaInstance(-1186925635, false, ActivitySelectionTitleContent.INSTANCE);
    public static final ComposableLambda activitySelectionList = ComposableLambdaKt.composableLambdaInstance(410725310, false, ActivityPickerContent.INSTANCE);
    /** The name the top bar's icon button reads it by. */
    public static final ComposableLambda iconButtonContent = activitySelectionList;
}
