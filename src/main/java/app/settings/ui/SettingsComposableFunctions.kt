package app.settings.ui

import androidx.compose.foundation.layout.RowScope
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
