/*
 * Draws the settings card for devices and advanced options. It shows four tappable rows separated
 * by faint dividers, then a voice broadcast row with a switch. Each row reports a fixed index
 * through onItemClick, and the indices run 6 to 9 in display order. The card holds no state of its
 * own. The caller owns voiceBroadcastEnabled and must feed the new value from
 * onVoiceBroadcastChange back in, or the switch will not move. The ColumnScope receiver means the
 * card can only be placed inside a Column.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material.icons.filled.ListAlt
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.VolumeUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 设备与高级设置卡片
 */
@Composable
fun ColumnScope.DeviceAndAdvancedCardContent(
    onItemClick: (Int) -> Unit,
    voiceBroadcastEnabled: Boolean,
    onVoiceBroadcastChange: (Boolean) -> Unit
) {
    // The rows stack in this nested Column, not directly in the receiver's column.
    Column {
        // 蓝牙设备
        SettingsItemRow(
            icon = Icons.Default.Bluetooth,
            iconColor = Color(0xFF2196F3),
            title = "蓝牙设备",
            subtitle = "连接心率带等传感器",
            onClick = { onItemClick(6) }
        )
        
        // The 56.dp start inset is the 16.dp row padding plus the 24.dp icon plus the 16.dp spacer
        // of the voice row below, so the line starts under the text column.
        HorizontalDivider(
            modifier = Modifier.padding(start = 56.dp),
            color = Color.LightGray.copy(alpha = 0.3f)
        )
        
        // 主题颜色
        SettingsItemRow(
            icon = Icons.Default.Palette,
            iconColor = Color(0xFF9C27B0),
            title = "主题颜色",
            subtitle = "选择应用主题色",
            onClick = { onItemClick(7) }
        )
        
        // Each index travels with its row's onClick, so reordering rows does not change what a row
        // reports.
        HorizontalDivider(
            modifier = Modifier.padding(start = 56.dp),
            color = Color.LightGray.copy(alpha = 0.3f)
        )
        
        // 活动管理
        SettingsItemRow(
            icon = Icons.Default.ListAlt,
            iconColor = Color(0xFF4CAF50),
            title = "活动管理",
            subtitle = "设置哪些活动显示在首页",
            onClick = { onItemClick(8) }
        )
        
        HorizontalDivider(
            modifier = Modifier.padding(start = 56.dp),
            color = Color.LightGray.copy(alpha = 0.3f)
        )
        
        // 休息提醒设置
        SettingsItemRow(
            icon = Icons.Default.NotificationsActive,
            iconColor = Color(0xFFE91E63),
            title = "休息提醒设置",
            subtitle = "声音、弹窗等提醒方式",
            onClick = { onItemClick(9) }
        )
        
        // This divider separates the last navigation row from the switch row.
        HorizontalDivider(
            modifier = Modifier.padding(start = 56.dp),
            color = Color.LightGray.copy(alpha = 0.3f)
        )
        
        // 语音播报
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon and texts sit in their own Row so that SpaceBetween pushes only the Switch to
            // the far edge.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The title text beside the icon carries the label, so the icon has no content
                // description.
                Icon(
                    imageVector = Icons.Default.VolumeUp,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color(0xFFFF9800)
                )
                Spacer(modifier = Modifier.width(16.dp))
                // The title and subtitle stack vertically next to the icon.
                Column {
                    Text(
                        text = "语音播报",
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Text(
                        text = "活动期间播报语音提示",
                        fontSize = 12.sp,
                        color = Color.Gray
                    )
                }
            }
            // The switch is controlled: a tap only calls onVoiceBroadcastChange with the new
            // value, and checked changes only when the caller passes it back.
            Switch(
                checked = voiceBroadcastEnabled,
                onCheckedChange = onVoiceBroadcastChange
            )
        }
    }
}
