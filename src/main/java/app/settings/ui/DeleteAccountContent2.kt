/*
 * Draws a fixed notice about account deletion, with a gray heading, a tinted warning banner with
 * an icon, a bold subheading and four bullet rows. It takes no parameters and reads no state, so
 * every call shows the same text. Its ColumnScope receiver means it must be invoked inside a
 * Column or similar layout. It then nests its own padded Column, whose 12dp spacing separates each
 * top-level item.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal val DeleteAccountContent2: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // 顶部注销须知
        Text(
            text = "注销须知",
            fontSize = 14.sp,
            color = Color.Gray,
            fontWeight = FontWeight.Medium
        )

        // 警告标题行
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFF3E0), RoundedCornerShape(8.dp))
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // contentDescription is null, so screen readers skip the icon and rely on the red text
            // beside it.
            Icon(
                imageVector = Icons.Default.Warning,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color(0xFFFF6F00)
            )
            // Puts 8dp between the 20dp icon and the banner text.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "注销后账号将无法恢复",
                fontSize = 14.sp,
                color = Color(0xFFD32F2F),
                fontWeight = FontWeight.Bold
            )
        }

        // 注销后
        Text(
            text = "注销后：",
            fontSize = 15.sp,
            color = Color.Black,
            fontWeight = FontWeight.Bold
        )

        // The list order is the display order; adding or removing an entry adds or removes a row
        // with no other change.
        val bullets = listOf(
            "账号进入7天冷静期",
            "冷静期内可登录取消注销",
            "7天后账号将被永久删除",
            "所有绑定的第三方账号将解除"
        )
        // Each entry gets its own Row, so a long entry wraps under its own text start instead of
        // under the bullet.
        bullets.forEach { text ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The bullet uses the same size and color as its text, so the two read as one
                // line.
                Text(
                    text = "• ",
                    fontSize = 14.sp,
                    color = Color.Gray
                )
                Text(
                    text = text,
                    fontSize = 14.sp,
                    color = Color.Gray
                )
            }
        }
    }
}
