/*
 * Holds six ComposableLambda instances, built once in the static initializer. Each wraps a lambda
 * taken from CalendarMode, EmptyStateContent, AccountHeaderUpdateScope or FoodLambdas under a
 * fixed integer key, with tracked set to false.
 */
package app.dashboard;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DashboardComposables {
    public static final ComposableLambda ActivityLabelLambda;
    public static final ComposableLambda CardSubtitleLambda;
    public static final ComposableLambda CardTitleLambda;
    public static final ComposableLambda EmptyStateLambda;
    public static final ComposableLambda ListItemLambda;
    public static final ComposableLambda SummaryLambda;

    static {
        ActivityLabelLambda = ComposableLambdaKt.composableLambdaInstance(-663450170, false, CalendarMode.activityLabel);
        EmptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-2019438877, false, EmptyStateContent.emptyState);
        SummaryLambda = ComposableLambdaKt.composableLambdaInstance(1022267788, false, AccountHeaderUpdateScope.summary);
        CardTitleLambda = ComposableLambdaKt.composableLambdaInstance(-849988220, false, FoodLambdas.cardTitle);
        CardSubtitleLambda = ComposableLambdaKt.composableLambdaInstance(-1706026387, false, FoodLambdas.cardSubtitle);
        ListItemLambda = ComposableLambdaKt.composableLambdaInstance(816179289, false, CalendarMode.listItem);
    }
}
