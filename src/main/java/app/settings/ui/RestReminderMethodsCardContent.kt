/*
 * Builds the reminder-methods card as a callable object that holds the view model and the config
 * State. RestReminderScaffoldContent creates it inside a Card and invokes it with that card's
 * ColumnScope. Each of the three rows shows one boolean from the config and forwards changes to
 * the matching view-model toggle. The switches follow configState only, so a row shows its new
 * position only after the view model publishes an updated config.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.Vibration
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixtevel.android.model.RestReminderConfig
import com.ixtevel.android.ui.settings.RestReminderViewModel

/**
 * Content of the "Reminder Methods" card.
 * Contains sound, haptics, and pop-up alert toggles.
 */
class RestReminderMethodsCardContent(
    val viewModel: RestReminderViewModel,
    val configState: State<RestReminderConfig>
) {
    /**
     * Rows stack from the top: the section title, then the sound, haptics and alert toggles with
     * light dividers inset 16dp between them. Each toggle's lambda is remembered per view model.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column {
            Text("提醒方式", modifier = Modifier.padding(16.dp), fontSize = 16.sp, fontWeight = FontWeight.Medium)
            // The remember key is the view model, so every recomposition hands the row the same
            // lambda, and a new one is made only when the view model changes.
            val soundToggle = remember(viewModel) { { enabled: Boolean -> viewModel.toggleSound(enabled) } }
            // Reading configState.value during composition subscribes this card, so any config
            // change recomposes all three rows.
            ReminderOptionItem(Icons.Default.VolumeUp, "声音提醒", "播放提示音", configState.value.useSound, soundToggle)
            HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = Color.LightGray.copy(alpha = 0.3f))
            val hapticsToggle = remember(viewModel) { { enabled: Boolean -> viewModel.toggleHaptics(enabled) } }
            // The haptics row follows the same pattern: the value comes from useHaptics and
            // changes go to toggleHaptics.
            ReminderOptionItem(Icons.Default.Vibration, "震动提醒", "手机震动", configState.value.useHaptics, hapticsToggle)
            HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = Color.LightGray.copy(alpha = 0.3f))
            val alertToggle = remember(viewModel) { { enabled: Boolean -> viewModel.toggleAlert(enabled) } }
            // The last row has no divider after it; it reads useAlert and forwards each change to
            // toggleAlert.
            ReminderOptionItem(Icons.Default.NotificationsActive, "弹窗提醒", "显示弹窗通知", configState.value.useAlert, alertToggle)
        }
    }
}
