/*
 * Draws one settings row for a workout activity: a tile with the activity's icon, its name and a
 * one-line description, and a switch at the end. The switch does not pass on its new value. It
 * only calls onToggle, so the caller holds the checked state and must flip it for the switch to
 * move. The activity's chart colour ties the row together, tinting the tile, the icon and the
 * switch track.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.getActivityIcon
import com.ixtevel.android.model.WorkoutActivity

@Composable
fun ActivityRowContent(workout: WorkoutActivity, checked: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // The tile background is the chart colour at 15% alpha, while the icon inside uses the
        // full colour, so the two stay visually paired for any activity.
        Box(Modifier.size(44.dp).clip(RoundedCornerShape(10.dp)).background(workout.chartColor.copy(alpha = 0.15f)), contentAlignment = Alignment.Center) {
            Icon(getActivityIcon(workout), null, Modifier.size(24.dp), tint = workout.chartColor) }
        Spacer(Modifier.width(12.dp))
        // weight(1f) makes the text column take all the width left over, which pushes the switch
        // to the far end of the row.
        Column(Modifier.weight(1f)) {
            Text(workout.displayName, fontWeight = FontWeight.Medium, fontSize = 16.sp)
            Text(workout.description, color = Color.Gray, fontSize = 12.sp, maxLines = 1)
        }
        // remember keyed on onToggle reuses the same wrapper lambda across recompositions until
        // onToggle changes. The Boolean from the Switch is discarded, so the displayed state
        // changes only through the caller's checked value.
        Switch(checked = checked, onCheckedChange = remember(onToggle) { { _: Boolean -> onToggle() } },
            colors = SwitchDefaults.colors(checkedTrackColor = workout.chartColor))
    }
}
