/*
 * Renders a read-only row for one Bluetooth device, with no callbacks. The row has an icon chosen
 * by device kind, the name and address, a signal indicator built from rssi, and a check mark when
 * isConnected is true. The colours are fixed constants, apart from the signal tint, which is
 * picked from rssi bands.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DirectionsRun
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.SignalCellularAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support.BleDevice
import app.support.DeviceKind

@Composable
fun DeviceRowContent(deviceInfo: BleDevice, isConnected: Boolean) {
    Row(Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // This when has no else branch, so a new DeviceKind will not compile until it gets an
        // icon.
        val icon = when (deviceInfo.type) {
            DeviceKind.HEART_RATE -> Icons.Default.Favorite
            DeviceKind.TREADMILL -> Icons.Default.DirectionsRun
            DeviceKind.OTHER -> Icons.Default.Bluetooth
        }
        // Only HEART_RATE gets its own tint. Every other kind, including TREADMILL, is drawn in
        // gray.
        val color = when (deviceInfo.type) {
            DeviceKind.HEART_RATE -> Color(0xFFE91E63)
            else -> Color.Gray
        }
        // A null content description means screen readers skip this icon. The kind is conveyed
        // only visually.
        Icon(icon, null, tint = color, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(16.dp))
        Column(Modifier.weight(1f)) {
            // ifBlank substitutes 未命名设备 for an empty or whitespace-only name, so the row never
            // shows an empty title.
            Text(deviceInfo.name.ifBlank { "未命名设备" }, fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyLarge)
            Text(deviceInfo.address, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
        }
        // The comparisons are strict. For example, rssi -55 gets the first colour, exactly -60
        // falls to the middle band, and exactly -80 falls to the last band.
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            // Signal strength colour: strong above -60 dBm, fair above -80 dBm, weak otherwise
            val signalColor = if (deviceInfo.rssi > -60) Color(0xFF4CAF50)
                else if (deviceInfo.rssi > -80) Color(0xFFFFC107) else Color(0xFFF44336)
            Icon(Icons.Default.SignalCellularAlt, null, tint = signalColor, modifier = Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
            // The raw rssi is printed unchanged, so a reading of -72 appears as "-72 dBm".
            Text("${deviceInfo.rssi} dBm", color = Color.Gray, fontSize = 12.sp)
        }
        // The spacer sits inside the condition, so a disconnected device leaves no trailing gap.
        // The check icon carries the description 已连接, unlike the other icons, which pass null.
        if (isConnected) {
            Spacer(Modifier.width(8.dp))
            Icon(Icons.Default.Check, "已连接", tint = Color(0xFF4CAF50), modifier = Modifier.size(20.dp))
        }
    }
}
