/*
 * Lays out the rest reminder body as a callable object that the Scaffold invokes with its inner
 * padding. It holds the permission flag, the launcher that asks for notifications, the view model
 * and the config State. The switch card always shows; the threshold and method cards appear only
 * while config.isEnabled is true, and the permission button only while notificationEnabled is
 * false. This class only launches the request and never writes notificationEnabled itself.
 */
package app.settings.ui

import android.Manifest
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.ixtevel.android.model.RestReminderConfig
import com.ixtevel.android.ui.settings.RestReminderViewModel

/**
 * Body of the rest reminder settings: the on/off card, then, while the reminder is on, the
 * threshold and reminder-method cards, and a request for the notification permission until it is
 * granted.
 */
class RestReminderScaffoldContent(
    val notificationEnabled: MutableState<Boolean>,
    val notificationPermLauncher: ManagedActivityResultLauncher<String, Boolean>,
    val viewModel: RestReminderViewModel,
    val config: State<RestReminderConfig>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // One colors object is built and shared by every card in the column.
        val colors = CardDefaults.cardColors(containerColor = Color.White)
        // The inner padding comes first so the content clears the top bar; verticalScroll follows,
        // and the last 16dp is applied inside the scrolled content, so it scrolls along with the
        // cards.
        Column(
            Modifier.fillMaxSize().padding(innerPadding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The switch card content is a ColumnScope extension, so it is called inside the
            // Card's content lambda, where that scope exists.
            Card(Modifier.fillMaxWidth(), colors = colors) { RestReminderSwitchCardContent(viewModel, config) }
            // Reading config.value here makes the column recompose when isEnabled flips, which
            // adds or removes both cards together.
            if (config.value.isEnabled) {
                Card(Modifier.fillMaxWidth(), colors = colors) { RestReminderThresholdCardContent(viewModel, config) }
                // A new methods object is built on each recomposition and invoked with the Card's
                // ColumnScope.
                Card(Modifier.fillMaxWidth(), colors = colors) { RestReminderMethodsCardContent(viewModel, config)(this) }
            }
            if (!notificationEnabled.value) {
                // The launcher takes the permission name and delivers a Boolean grant result to
                // the callback it was registered with.
                TextButton({ notificationPermLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }) { Text("开启通知权限") }
            }
        }
    }
}
