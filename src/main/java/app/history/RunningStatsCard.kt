/*
 * Renders the running section of a history entry as a padded column: a bold title, then a rounded
 * route map only when the route has points, then a row of distance, pace and cadence. The map and
 * the spacer after it are skipped together for an empty route, so the stats row moves up under the
 * title. The three stat columns each take weight 1f, so they split the row width equally. Null
 * pace or cadence shows dash placeholders instead of a number.
 */
package app.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.maps.AMapView

import com.ixtevel.android.model.RunningExtra

/** 跑步统计卡片：路线地图 + 距离/配速/步频。*/
@Composable
fun ColumnScope.RunningStatsCard(runningExtra: RunningExtra) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("跑步数据", fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(12.dp))

        // An empty route omits both the map box and its 16dp spacer.
        if (runningExtra.route.isNotEmpty()) {
            // The fixed 200dp height bounds the map, and the clip rounds the corners of whatever
            // the map draws.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .clip(RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.TopStart,
            ) {
                // The trailing arguments are positional after the named points, which
                // compiles only while points keeps its declared position.
                AMapView(
                    modifier = Modifier.fillMaxSize(),
                    points = runningExtra.route,
                    false,
                    false,
                    15f,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("距离", color = Color.Gray, fontSize = 12.sp)
                // Meters are divided by 1000.0 and shown with two decimals using the default
                // locale, e.g. 5234 becomes "5.23 km".
                Text("%.2f km".format(runningExtra.distanceMeters / 1000.0), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            }
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("配速", color = Color.Gray, fontSize = 12.sp)
                // Pace seconds per km are split into whole minutes and zero-padded seconds, e.g.
                // 330 gives 5'30"; null falls back to the dashed pattern.
                Text(
                    runningExtra.avgPaceSecondsPerKm?.let {
                        "%d'%02d\"".format((it / 60).toInt(), (it % 60).toInt())
                    } ?: "--'--\"",
                    fontSize = 18.sp, fontWeight = FontWeight.SemiBold,
                )
            }
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text("步频", color = Color.Gray, fontSize = 12.sp)
                // Cadence is printed as-is through the string template, or "--" when null.
                Text("${runningExtra.avgCadence ?: "--"}", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
