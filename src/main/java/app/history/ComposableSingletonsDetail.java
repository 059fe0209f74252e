/*
 * Builds the workout detail screen's eleven content blocks once, in the static initializer, and
 * exposes them as static fields. Four more fields alias detailLambda1, detailLambda2,
 * detailLambda7 and detailLambda8. The first two blocks come straight from HistoryLambdas by cast.
 * The other nine are wrapped through composableLambdaInstance with tracking off. Callers such as
 * WorkoutDetailTopBarLambda read these fields instead of building new lambdas on each pass.
 */
package app.history;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsDetail {
    public static final ComposableLambda detailLambda1;
    public static final ComposableLambda detailLambda10;
    public static final ComposableLambda detailLambda11;
    public static final ComposableLambda detailLambda2;
    public static final ComposableLambda detailLambda3;
    public static final ComposableLambda detailLambda4;
    public static final ComposableLambda detailLambda5;
    public static final ComposableLambda detailLambda6;
    public static final ComposableLambda detailLambda7;
    public static final ComposableLambda detailLambda8;
    public static final ComposableLambda detailLambda9;
    // The names the dialog buttons, the back button and the share button read.
    public static final ComposableLambda confirmButtonContent;
    public static final ComposableLambda textButtonContent;
    public static final ComposableLambda iconButtonContent;
    public static final ComposableLambda lambda8;

    static {
        // The button texts are Kotlin composable lambdas already: a second wrapper would call them as
        // arity 2. Each other key must equal its lambda's trace key, e.g. -1999091691 for DeleteIconLambda and
        // -1635534958 for ShareIconLambda.
        detailLambda1 = (ComposableLambda) (Object) HistoryLambdas.DETAIL_LAMBDA_1;
        detailLambda2 = (ComposableLambda) (Object) HistoryLambdas.DETAIL_LAMBDA_2;
        detailLambda3 = ComposableLambdaKt.composableLambdaInstance(-1999091691, false, DeleteIconLambda.INSTANCE);
        // detailLambda4 through detailLambda6 wrap blocks from SharedLambdas. detailLambda6 is the
        // block WorkoutDetailTopBarLambda passes as the first slot of detailTopBar.
        detailLambda4 = ComposableLambdaKt.composableLambdaInstance(-1744702284, false, SharedLambdas.DETAIL_LAMBDA_4);
        detailLambda5 = ComposableLambdaKt.composableLambdaInstance(-1490312877, false, SharedLambdas.DETAIL_LAMBDA_5);
        detailLambda6 = ComposableLambdaKt.composableLambdaInstance(-619921115, false, SharedLambdas.DETAIL_LAMBDA_6);
        // detailLambda7 wraps AvatarContent and is read again below through its alias
        // iconButtonContent.
        detailLambda7 = ComposableLambdaKt.composableLambdaInstance(-874368346, false, AvatarContent.INSTANCE);
        detailLambda8 = ComposableLambdaKt.composableLambdaInstance(-1635534958, false, ShareIconLambda.INSTANCE);
        detailLambda9 = ComposableLambdaKt.composableLambdaInstance(1341195537, false, WorkoutHistoryTitle.INSTANCE);
        detailLambda10 = ComposableLambdaKt.composableLambdaInstance(-1505196458, false, LoginFieldCallbackLambda.INSTANCE);
        detailLambda11 = ComposableLambdaKt.composableLambdaInstance(-1664872467, false, SectionHeaderItem.INSTANCE);
        // The aliases must be assigned after the fields they copy within this block. Static fields
        // start as null, so moving these lines above their sources would hand null to every
        // reader.
        confirmButtonContent = detailLambda1;
        textButtonContent = detailLambda2;
        iconButtonContent = detailLambda7;
        lambda8 = detailLambda8;
    }
}
