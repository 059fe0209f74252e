package app.food

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import settings.SentStatus
import settings.FeedbackFormState

/**
 * 成功时提示并回调
 */
internal suspend fun FeedbackToastSuspend(
    mode: Int,
    context: Context,
    onSuccess: () -> Unit,
    state: State<Any?>,
) {
    // Mode 0 expects a Boolean in state, any other mode a FeedbackFormState; any other type throws.
    val success =
        when (mode) {
            0 -> (state.value as Boolean)
            else -> ((state.value as FeedbackFormState) is SentStatus)
        }

    // Without success there is no toast and no callback.
    if (success) {
        Toast.makeText(context, if (0 == mode) "记录成功" else "感谢您的反馈！", Toast.LENGTH_SHORT).show()
        onSuccess()
    }
}
