/*
 * Holds eight ComposableLambda singletons for the history screen. Each is built once in the static
 * initializer, so every read of a field returns the same wrapper. Three wrap icon blocks from this
 * package (the calendar-mode menu icon, the previous-month arrow and the next-month arrow). The
 * other five wrap blocks taken from SharedLambdas and HistoryLambdas.
 */
package app.history;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda historyLambda1;
    public static final ComposableLambda historyLambda2;
    public static final ComposableLambda historyLambda3;
    public static final ComposableLambda historyLambda4;
    public static final ComposableLambda historyLambda5;
    public static final ComposableLambda historyLambda6;
    public static final ComposableLambda historyLambda7;
    public static final ComposableLambda historyLambda8;

    static {
        // Each key is the group identity Compose uses for the block. For historyLambda6 through
        // historyLambda8 it equals the key their blocks pass to traceEventStart, for example
        // 1153986578 for HistoryIconModeLambda. The false argument turns tracking off for every
        // wrapper built here.
        historyLambda1 = ComposableLambdaKt.composableLambdaInstance(-736616047, false, SharedLambdas.HISTORY_LAMBDA_1);
        historyLambda2 = ComposableLambdaKt.composableLambdaInstance(-557096433, false, HistoryLambdas.HISTORY_LAMBDA_2);
        historyLambda3 = ComposableLambdaKt.composableLambdaInstance(-1599343640, false, HistoryLambdas.HISTORY_LAMBDA_3);
        historyLambda4 = ComposableLambdaKt.composableLambdaInstance(-710144702, false, HistoryLambdas.HISTORY_LAMBDA_4);
        historyLambda5 = ComposableLambdaKt.composableLambdaInstance(-1451385893, false, SharedLambdas.HISTORY_LAMBDA_5);
        historyLambda6 = ComposableLambdaKt.composableLambdaInstance(1153986578, false, HistoryIconModeLambda.INSTANCE);
        historyLambda7 = ComposableLambdaKt.composableLambdaInstance(1089002678, false, PreviousMonthLambda.INSTANCE);
        historyLambda8 = ComposableLambdaKt.composableLambdaInstance(848435757, false, NextMonthLambda.INSTANCE);
    }
}
