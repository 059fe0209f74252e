/*
 * Renders the graphics layer to a bitmap and passes it with the variant to shareToWeChat. A false
 * result shows a toast for the chosen target. Without a share manager, the bitmap is saved locally
 * instead.
 */
package app.share.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.ixtevel.android.share.ShareManager
import kotlinx.coroutines.CoroutineScope

/**
 * 微信分享动作处理器
 * 处理微信好友和朋友圈分享的完整流程，包括 layerToBitmap、Toast 反馈和 saveBitmap 降级。
 */
internal class WeChatShareAction(
    private val shareManager: ShareManager?,
    private val context: Context,
    private val layer: GraphicsLayer,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = share()

    suspend fun share() {
        val bitmap = WorkoutSharePreviewUi.layerToBitmap(layer)
        // Unlike the QQ and Weibo action, no activity is needed here.
        if (bitmap != null && shareManager != null) {
            val ok = shareManager.shareToWeChat(bitmap, variant)
            if (!ok) {
                // 0 = 微信好友，其余为朋友圈
                val msg = if (variant == 0) {
                    "微信分享失败，请确保已安装微信"
                } else {
                    "朋友圈分享失败，请确保已安装微信"
                }
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        } else if (bitmap != null) {
            WorkoutSharePreviewUi.saveBitmap(context, bitmap)
        }
    }
}
