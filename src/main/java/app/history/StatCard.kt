/*
 * Draws one statistic as a card: a small tinted icon and grey label on a top row, then, 8dp below,
 * the value in bold 18sp text with an optional smaller grey subtitle after it.
 */
package app.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun StatCard(
    icon: ImageVector,
    label: String,
    value: String,
    subtitle: String? = null
) {
    Card {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A null content description leaves the icon out of accessibility, so the label
                // text alone names the statistic; the tint is a fixed colour rather than one from
                // the theme.
                Icon(icon, null, Modifier.size(16.dp), Color(0xFF667EEA))
                Spacer(Modifier.width(4.dp))
                Text(label, fontSize = 12.sp, color = Color.Gray)
            }
            Spacer(Modifier.height(8.dp))
            // Bottom alignment lines up the lower edges of the 18sp value and the 10sp subtitle
            // instead of centring the smaller text.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(value, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.Black)
                // With no subtitle neither the spacer nor the text is emitted, so the value stands
                // alone.
                if (subtitle != null) {
                    Spacer(Modifier.width(2.dp))
                    Text(subtitle, fontSize = 10.sp, color = Color.Gray, modifier = Modifier.padding(bottom = 2.dp))
                }
            }
        }
    }
}
