/*
 * Renders a heart rate card with three stacked parts: a header showing the current bpm and badges,
 * a segmented zone track, and a row of zone labels. The `active` flag and `selectedZone` together
 * decide all highlighting. Segments dim when inactive, and the zone badge tint, the position
 * marker and the dark selected label appear only when the card is active and a zone is selected.
 * `fraction` is passed through unread to `ZoneMarkerContent`, which reads it to place the marker.
 */
package ui.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun HeartRateZoneCardContent(
    active: Boolean,
    bpm: Int,
    warningCount: Int,
    selectedZone: Int?,
    zoneColors: List<Color>,
    fraction: State<Float>,
    zoneLabels: List<String>,
) {
    // Shared muted color for the caption, the unit, the placeholder reading, unselected labels,
    // and the tint of the zone badge when there is no highlight.
    val emptyColor = Color(0xFF8E8E93)
    Column(
        modifier = Modifier
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = "实时心率", color = emptyColor, fontSize = 12.sp)
                Row(
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // While inactive, `bpm` is ignored and "--" is shown in the muted color, so a
                    // zero or leftover value never appears as a reading.
                    val displayValue = if (active) bpm.toString() else "--"
                    Text(
                        text = displayValue,
                        color = if (active) Color.Black else emptyColor,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "BPM",
                        color = emptyColor,
                        fontSize = 11.sp,
                        modifier = Modifier.padding(bottom = 4.dp)
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The warning badge is composed only for a positive count, so zero or a negative
                // count hides it entirely.
                if (warningCount > 0) {
                    Surface(shape = RoundedCornerShape(12.dp), color = Color(0xFFFF9500).copy(alpha = 0.16f)) {
                        (CalorieLabel(warningCount) as @Composable () -> Unit)()
                    }
                }
                // The primary tint needs both a non-null zone and an active card; if either is
                // missing, the badge falls back to the muted color at the same 12% alpha.
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = if (selectedZone != null && active) {
                        MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
                    } else {
                        emptyColor.copy(alpha = 0.12f)
                    }
                ) {
                    (HeartRateZoneLabel(selectedZone, active) as @Composable () -> Unit)()
                }
            }
        }

        // The fixed 32dp height leaves room for the 26dp marker to overhang the 10dp track
        // centered inside it.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(32.dp), contentAlignment = Alignment.TopStart) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each color gets equal weight, so the 4dp gaps are removed first. For example,
                // with 5 colors on a 316dp row, the 4 gaps take 16dp and each segment is 60dp
                // wide. Inactive cards draw segments at 40% alpha.
                zoneColors.forEach { color ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(5.dp))
                            .background(color.copy(alpha = if (active) 1f else 0.4f))
                    )
                }
            }

            // This guard is what gives `ZoneMarkerContent` a non-null index, which it dereferences
            // with `!!`. `selectedZone` must also be a valid index into `zoneColors`.
            if (active && selectedZone != null) {
                // `BoxWithConstraints` supplies the `maxWidth` the marker uses as the full track
                // width; `fillMaxSize` makes that the width of the 32dp box.
                BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                    ZoneMarkerContent(zoneColors = zoneColors, zoneIndex = selectedZone, fraction = fraction)
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The label count comes from `zoneLabels`, independently of `zoneColors`. A label
            // turns black only when its index equals `selectedZone` and the card is active.
            zoneLabels.forEachIndexed { index, label ->
                val isSelected = selectedZone != null && index == selectedZone
                Text(
                    text = label,
                    color = if (isSelected && active) Color.Black else emptyColor,
                    fontSize = 11.sp,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
