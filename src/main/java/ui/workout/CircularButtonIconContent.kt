/*
 * Draws a white vector icon centered in a Box for a circular control button; the object itself is
 * the composable lambda, so it can go wherever a @Composable () -> Unit is expected.
 */
package ui.workout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** 圆形控制按钮的图标内容 */
class CircularButtonIconContent(
    private val size: Dp,
    private val icon: ImageVector,
    private val contentDescription: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // The icon is 36.dp only when size is exactly 80.dp and 28.dp otherwise; for example,
            // a 56.dp button gets a 28.dp icon.
            Icon(
                imageVector = icon,
                contentDescription = contentDescription,
                modifier = Modifier.size(if (size == 80.dp) 36.dp else 28.dp),
                tint = Color.White
            )
        }
    }
}
