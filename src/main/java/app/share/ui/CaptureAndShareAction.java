/*
 * Click action that starts a share in the background. When invoked, it launches a coroutine in the
 * captured scope with an empty context and default start, then returns Unit at once. It neither
 * waits for the share nor keeps the returned Job. The captured share manager, context and graphics
 * layer go to the share action unchanged.
 */
package app.share.ui;

import android.content.Context;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import com.ixtevel.android.share.ShareManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CaptureAndShareAction implements Function0 {
    public final ShareManager $shareManager;
    public final CoroutineScope $coroutineScope;
    public final GraphicsLayer $graphicsLayer;
    public final Context $context;
    public final int $fontSlots;

    public CaptureAndShareAction(CoroutineScope coroutineScope, ShareManager shareManager, Context context, GraphicsLayer graphicsLayer, int i) {
        this.$fontSlots = i;
        this.$coroutineScope = coroutineScope;
        this.$shareManager = shareManager;
        this.$context = context;
        this.$graphicsLayer = graphicsLayer;
    }

    @Override
    public final Object invoke() {
        // $fontSlots picks the variant number given to the share action: 0 gives variant 0, and
        // any other value, such as 2 or -1, gives variant 1.
        switch (this.$fontSlots) {
            case 0:
                BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WeChatShareAction(this.$shareManager, this.$context, this.$graphicsLayer, 0));
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WeChatShareAction(this.$shareManager, this.$context, this.$graphicsLayer, 1));
                return Unit.INSTANCE;
        }
    }
}
