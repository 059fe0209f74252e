/*
 * Lays out one history session card as a single row: a tinted circle holding the activity icon,
 * then the activity name and start date, then the duration and calories aligned to the end. Every
 * colour comes from the session's activity chart colour, so the icon, its circle and the duration
 * text match. The caller supplies the date formatter, so all cards share one date pattern.
 */
package app.history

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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose.getActivityIcon
import com.ixtevel.android.model.WorkoutSession
import java.text.SimpleDateFormat
import java.util.Date

/** The content of a history session card (HistoryScreen.kt WorkoutSessionCard). */
@Composable
fun WorkoutSessionCardContent(session: WorkoutSession, dateFormat: SimpleDateFormat) {
    // The details column below has weight 1, so it takes all width left over after the icon, the
    // spacer and the stats, which pushes the stats column against the end edge.
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Activity icon
        // The circle uses the activity colour with alpha set to 0.15 and red, green and blue kept.
        // For example, a pure red becomes red at 15% opacity behind the full-strength icon.
        Box(
            modifier = Modifier.size(48.dp).clip(CircleShape).background(session.activity.chartColor.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center
        ) {
            Icon(getActivityIcon(session.activity), null, Modifier.size(24.dp), tint = session.activity.chartColor)
        }
        Spacer(Modifier.width(12.dp))
        // Activity details
        Column(modifier = Modifier.weight(1.0f)) {
            Text(session.activityName, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            // Date(Long) reads startedAt as milliseconds since the epoch, so a value stored in
            // seconds would show a date close to 1970.
            Text(dateFormat.format(Date(session.startedAt)), color = Color.Gray, fontSize = 12.sp)
        }
        // Stats
        Column(horizontalAlignment = Alignment.End) {
            Text(session.formattedDuration, color = session.activity.chartColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            // toInt() drops the fraction instead of rounding, so 123.9 kcal shows as 123 before
            // the suffix.
            Text("${session.activeCaloriesKcal.toInt()}\u5343\u5361", color = Color.Gray, fontSize = 12.sp)
        }
    }
}
