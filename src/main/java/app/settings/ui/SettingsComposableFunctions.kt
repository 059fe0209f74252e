package app.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.knowledge.composeWith
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Bodies of the settings lambdas that the Java holders (ChangePhoneComposables...) build once. */
object SettingsComposableFunctions {
    /** Label of the change-phone sheet's back button (step 2 back to step 1). */
    @JvmField val changePhoneTitleContent: @Composable RowScope.() -> Unit = { Text("上一步") }
    /** Label of the change-phone sheet's cancel button. */
    @JvmField val changePhoneBodyContent: @Composable RowScope.() -> Unit = { Text("取消") }
    @JvmField val changePhoneButtonContent: @Composable RowScope.() -> Unit = { Text("确认") }
    /** Placeholder of the feedback form's WeChat id field (FeedbackTextFieldContent). */
    @JvmField val feedbackWeChatPlaceholder: @Composable () -> Unit = { Text("微信号（可选）") }
}

/** A lazy list item with a gray [text] (an empty list's note), as the Java lambda holders build it. */
class ItemNote(private val text: String) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        composeWith(composer) { Text(text, Modifier.padding(vertical = 24.dp), color = Color.Gray) }
}
