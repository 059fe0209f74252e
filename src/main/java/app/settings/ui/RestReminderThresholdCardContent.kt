/*
 * Builds the rest-reminder threshold card: a title row that shows the current threshold as minutes
 * and seconds, a slider over 30 to 180 seconds, and a row of scale labels. Both the text and the
 * slider read thresholdState, and slider moves go only to the view model's action, so the shown
 * value changes only after the view model updates that state.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.model.RestReminderConfig
import com.ixtevel.android.ui.settings.RestReminderViewModel

@Composable
fun RestReminderThresholdCardContent(
    viewModel: RestReminderViewModel,
    thresholdState: State<RestReminderConfig>
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // 标题和描述
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "提醒时间",
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
                Text(
                    text = "超过设定时间后触发提醒",
                    fontSize = 14.sp,
                    color = Color.Gray
                )
            }

            // Whole minutes and leftover seconds pick the format: 45 gives minutes 0 and shows
            // 45秒, 120 gives remainder 0 and shows 2分钟, and 90 gives 1 and 30 and shows 1分30秒.
            val seconds = thresholdState.value.thresholdSeconds
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60
            val displayText = if (minutes == 0) {
                "${seconds}秒"
            } else if (remainingSeconds == 0) {
                "${minutes}分钟"
            } else {
                "${minutes}分${remainingSeconds}秒"
            }

            Text(
                text = displayText,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF0099FF)
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The slider works in Float while the config holds seconds, so the value is converted on
        // every recomposition.
        val value = thresholdState.value.thresholdSeconds.toFloat()
        // Keyed only on viewModel, so the same change handler object survives recompositions that
        // only change the threshold.
        val onValueChange = remember(viewModel) { RestReminderActions(viewModel, 1) }
        val colors = SliderDefaults.colors(
            thumbColor = Color(0xFF0099FF),
            activeTrackColor = Color(0xFF0099FF)
        )

        // Nine steps split 30..180 into ten intervals, giving eleven stops 15 seconds apart (30,
        // 45, …, 180), so dragging snaps to multiples of 15 seconds starting at 30.
        Slider(
            value = value,
            valueRange = 30f..180f,
            steps = 9,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            colors = colors
        )

        // 刻度标签

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The six labels mark every second stop, 30 seconds apart, spread evenly across the
            // slider width.
            Text("30秒", fontSize = 12.sp, color = Color.Gray)
            Text("1分钟", fontSize = 12.sp, color = Color.Gray)
            Text("1分30秒", fontSize = 12.sp, color = Color.Gray)
            Text("2分钟", fontSize = 12.sp, color = Color.Gray)
            Text("2分30秒", fontSize = 12.sp, color = Color.Gray)
            Text("3分钟", fontSize = 12.sp, color = Color.Gray)
        }
    }

}
