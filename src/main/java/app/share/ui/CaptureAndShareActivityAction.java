/*
 * Click action that works like the one without an activity, but it also captures an Activity and
 * passes it on to the share coroutine. Invoking it launches that coroutine in the captured scope
 * with an empty context and default start, then returns Unit right away without waiting. The
 * launched Job is not kept, so nothing here can cancel or join it later.
 */
package app.share.ui;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import com.ixtevel.android.share.ShareManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CaptureAndShareActivityAction implements Function0 {
    public final Activity $activity;
    public final ShareManager $shareManager;
    public final CoroutineScope $coroutineScope;
    public final GraphicsLayer $graphicsLayer;
    public final Context $context;
    public final int $fontSlots;

    /**
     * The constructor takes its arguments in a different order from the fields; the trailing int i
     * becomes $fontSlots.
     */
    public CaptureAndShareActivityAction(CoroutineScope coroutineScope, ShareManager shareManager, Activity activity, Context context, GraphicsLayer graphicsLayer, int i) {
        this.$fontSlots = i;
        this.$coroutineScope = coroutineScope;
        this.$shareManager = shareManager;
        this.$activity = activity;
        this.$context = context;
        this.$graphicsLayer = graphicsLayer;
    }

    @Override
    public final Object invoke() {
        // Three variants: a $fontSlots of 0 or 1 passes through as 0 or 1, and every other value,
        // such as 5 or -1, becomes variant 2.
        switch (this.$fontSlots) {
            case 0:
                BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QqWeiboShareAction(this.$shareManager, this.$activity, this.$context, this.$graphicsLayer, 0));
                return Unit.INSTANCE;
            case 1:
                BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QqWeiboShareAction(this.$shareManager, this.$activity, this.$context, this.$graphicsLayer, 1));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QqWeiboShareAction(this.$shareManager, this.$activity, this.$context, this.$graphicsLayer, 2));
                return Unit.INSTANCE;
        }
    }
}
