/*
 * Renders the Compose graphics layer to a bitmap and shares it to QQ, Qzone or Weibo as a suspend
 * action that can be invoked with a coroutine scope. The variant picks the target: 0 is QQ, 1 is
 * Qzone, and any other value is Weibo. In each branch, if the share manager or activity is null
 * the bitmap is saved locally instead, and a null bitmap does nothing. A failed share shows a
 * short toast.
 */
package app.share.ui

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.ui.graphics.layer.GraphicsLayer
import com.ixtevel.android.share.ShareManager
import kotlinx.coroutines.CoroutineScope

/**
 * QQ/微博分享动作处理器
 * 处理 QQ、QQ空间、微博的完整分享流程。
 */
internal class QqWeiboShareAction(
    private val shareManager: ShareManager?,
    private val activity: Activity?,
    private val context: Context,
    private val layer: GraphicsLayer,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; invoking the action only runs share.
     */
    override suspend fun invoke(scope: CoroutineScope) = share()

    suspend fun share() {
        val bitmap = WorkoutSharePreviewUi.layerToBitmap(layer)
        when (variant) {
            0 -> {
                // The bitmap, share manager and activity must all be non-null, because the QQ
                // share is launched from the activity.
                if (bitmap != null && shareManager != null && activity != null) {
                    if (!shareManager.shareToQqOrQzone(activity, bitmap, "qq")) {
                        Toast.makeText(context, "QQ分享失败，请确保已安装QQ", Toast.LENGTH_SHORT).show()
                    }
                } else if (bitmap != null) {
                    // This is the fallback when the share manager or activity is missing, so the
                    // image is still kept.
                    WorkoutSharePreviewUi.saveBitmap(context, bitmap)
                }
            }
            1 -> {
                if (bitmap != null && shareManager != null && activity != null) {
                    if (!shareManager.shareToQqOrQzone(activity, bitmap, "qzone")) {
                        Toast.makeText(context, "QQ空间分享失败，请确保已安装QQ", Toast.LENGTH_SHORT).show()
                    }
                } else if (bitmap != null) {
                    WorkoutSharePreviewUi.saveBitmap(context, bitmap)
                }
            }
            else -> {
                if (bitmap != null && shareManager != null && activity != null) {
                    val weiboLoginManager = shareManager.weiboLoginManager
                    // The install check comes before compression, so a missing Weibo app returns
                    // early without doing that work.
                    if (!weiboLoginManager.isWeiboInstalled()) {
                        Log.e("ShareManager", "微博未安装")
                        Toast.makeText(context, "微博分享失败，请确保已安装微博", Toast.LENGTH_SHORT).show()
                        return
                    }
                    try {
                        // 图片压缩上限 2 MB
                        val byteArray = ShareManager.compressToJpegBytes(bitmap, 2097152)
                        // Errors from either compression or shareImage reach the catch below.
                        // Success is only logged as sent, not confirmed.
                        weiboLoginManager.shareImage(activity, byteArray, null)
                        Log.d("ShareManager", "微博分享请求已发送")
                    } catch (e: Exception) {
                        Log.e("ShareManager", "分享到微博失败", e)
                        Toast.makeText(context, "微博分享失败，请确保已安装微博", Toast.LENGTH_SHORT).show()
                    }
                } else if (bitmap != null) {
                    WorkoutSharePreviewUi.saveBitmap(context, bitmap)
                }
            }
        }
    }
}
