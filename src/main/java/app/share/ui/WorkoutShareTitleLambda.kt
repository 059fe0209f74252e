package app.share.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The share preview's title, as the top bar's title slot. */
class WorkoutShareTitleLambda private constructor() {
    companion object {
        @JvmField
        val INSTANCE: @Composable () -> Unit = { Text("分享预览", color = Color.White) }
    }
}
