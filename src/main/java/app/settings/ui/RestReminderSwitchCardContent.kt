/*
 * Draws the on/off row of the rest reminder card, with a title and a gray subtitle on the left and
 * a Switch pushed to the right by SpaceBetween. The switch shows isEnabled from the config State.
 * Each toggle goes to RestReminderActions created with 0, which is remembered per view model.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.ui.settings.RestReminderViewModel

/**
 * Switch reads enabledState.value during composition, so the row recomposes whenever the config
 * changes.
 */
@Composable
fun ColumnScope.RestReminderSwitchCardContent(
    viewModel: RestReminderViewModel,
    enabledState: androidx.compose.runtime.State<com.ixtevel.android.model.RestReminderConfig>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title and subtitle stack in their own Column, so the Row sees them as one child
        // opposite the switch.
        Column {
            Text("休息提醒", fontSize = 16.sp, fontWeight = FontWeight.Medium)
            Text("组间休息超时提醒", color = Color.Gray, fontSize = 14.sp)
        }
        // The switch never flips on its own: its checked value follows the config, so a tap shows
        // on screen only after the view model's update reaches enabledState.
        Switch(
            checked = enabledState.value.isEnabled,
            onCheckedChange = remember(viewModel) { RestReminderActions(viewModel, 0) },
        )
    }
}
