package app.share.ui;

import android.content.Context;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

import com.ixtevel.android.share.ShareManager;

import app.coroutines.CoroutineScopeHolder;
import app.coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler that starts a WeChatShareAction on the given scope and returns at once. The
 * capture and share run later in the coroutine.
 */
public final class CaptureAndShareAction implements Function0 {
    public final ShareManager $shareManager;
    public final CoroutineScopeHolder $coroutineScope;
    public final GraphicsLayer $graphicsLayer;
    public final Context $context;
    public final int $fontSlots;

    public CaptureAndShareAction(CoroutineScopeHolder coroutineScope, ShareManager shareManager, Context context, GraphicsLayer graphicsLayer, int i) {
        this.$fontSlots = i;
        this.$coroutineScope = coroutineScope;
        this.$shareManager = shareManager;
        this.$context = context;
        this.$graphicsLayer = graphicsLayer;
    }

    @Override
    public final Object invoke() {
        // 0 selects mode 0 and every other value selects mode 1, so an unexpected value still
        // launches mode 1.
        switch (this.$fontSlots) {
            case 0:
                CoroutineLauncher.launch(this.$coroutineScope, null, null, new WeChatShareAction(this.$shareManager, this.$context, this.$graphicsLayer, null, 0), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.$coroutineScope, null, null, new WeChatShareAction(this.$shareManager, this.$context, this.$graphicsLayer, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
