/*
 * Two click handlers, written as function objects that Compose UI can call. FeedbackAction reads
 * three text-field states and, for non-blank content, sets the owner's formState to
 * SubmittingStatus, writes one log entry with forceUpload and then sets SentStatus. For blank
 * content it only shows a toast. SnapshotAction shares a busy flag with the UI and renders the
 * layer into the snapshot state in a coroutine.
 */
package app.settings.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.text.input.TextFieldValue
import app.logging.LogLevel
import com.ixtevel.android.ui.settings.FeedbackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.SentStatus
import settings.SubmittingStatus

// 提交反馈: 校验正文后写入反馈日志 (正文/微信/QQ), 并更新提交状态。
class FeedbackAction(
    private val owner: FeedbackViewModel,
    private val context: Context,
    private val contentState: MutableState<TextFieldValue>,
    private val wechatState: MutableState<TextFieldValue>,
    private val qqState: MutableState<TextFieldValue>,
) : () -> Unit {
    override fun invoke() {
        if (contentState.value.text.isNotBlank()) {
            val content = contentState.value.text
            // Blank optional fields become null, so their keys are left out of the map instead of
            // being logged as empty strings.
            val wechat = wechatState.value.text.takeIf { it.isNotBlank() }
            val qq = qqState.value.text.takeIf { it.isNotBlank() }
            owner.formState.value = SubmittingStatus
            val extra = buildMap {
                // The content is capped but not trimmed, so leading spaces count toward the
                // 2000-character limit.
                put("content", content.take(2000))
                put("page", "settings_feedback")
                // The value is trimmed before the cap, so a 100-character WeChat id is stored as
                // its first 64 characters.
                wechat?.trim()?.takeIf { it.isNotEmpty() }?.let { put("wechat_id", it.take(64)) }
                qq?.trim()?.takeIf { it.isNotEmpty() }?.let { put("qq_id", it.take(32)) }
            }
            owner.logger.writeLog("user_feedback", LogLevel.INFO, extra, forceUpload = true)
            owner.formState.value = SentStatus
        } else {
            Toast.makeText(context, "请输入反馈内容", Toast.LENGTH_SHORT).show()
        }
    }
}

// 截取图层快照; 正在处理时忽略重复点击。
private class SnapshotAction(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val layer: GraphicsLayer,
    private val snapshot: MutableState<ImageBitmap?>,
) : () -> Unit {
    override fun invoke() {
        if (!busy.value) {
            // busy is set before launch, so a second tap that comes before the coroutine starts is
            // already ignored.
            busy.value = true
            scope.launch {
                try {
                    snapshot.value = layer.toImageBitmap()
                } finally {
                    busy.value = false
                }
            }
        }
    }
}
