/*
 * Draws a thin vertical marker over the zone track, placed at `fraction` of the available width
 * and colored with the selected zone's color. It must run inside `BoxWithConstraints` to get
 * `maxWidth`.
 */
package ui.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

@Composable
fun BoxWithConstraintsScope.ZoneMarkerContent(
    zoneColors: List<Color>,
    zoneIndex: Int?,
    fraction: State<Float>
) {
    val zoneCount = 5
    val spacing = 4.dp
    val widthPerZone = (maxWidth - spacing * (zoneCount - 1)) / zoneCount
    // The position is linear in `fraction`: 0 is the left edge and 1 is the right edge. For
    // example, at 300dp and 0.5, `markerX` is 150dp.
    val markerX = fraction.value * maxWidth

    // The -2dp offset centers the 4dp marker on `markerX`, so it spans 148–152dp in that example.
    // At 26dp tall and vertically centered, it overhangs the 10dp track by 8dp on each side.
    // `zoneIndex` must be non-null and in range.
    Box(
        modifier = Modifier
            .offset(x = markerX - 2.dp, y = 0.dp)
            .width(4.dp)
            .height(26.dp)
            .align(Alignment.CenterStart)
            .clip(RoundedCornerShape(2.dp))
            .background(zoneColors[zoneIndex!!])
    )
}
