/*
 * Renders a failure panel with a red error icon, a fixed heading, the caller's message and a retry
 * button that calls onRetry. Each instance is built with its message and callback. invoke draws it
 * inside the caller's ColumnScope as a full-width column with 24 dp padding and centred children.
 */
package app.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 错误状态内容 */
internal class ErrorStateContent(
    private val message: String,
    private val onRetry: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // scope.apply only makes the caller's ColumnScope the receiver; the nested Column sets its
        // own layout.
        scope.apply {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The 48 dp icon has no content description, so the heading and message below
                // carry the meaning for accessibility services.
                Icon(
                    imageVector = Icons.Default.Error,
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                    tint = Color(0xFFF44336),
                )
                // The 16, 8 and 20 dp spacers set the gaps between icon, heading, message and
                // button, in that order.
                Spacer(Modifier.height(16.dp))
                Text("识别失败", fontSize = 18.sp, fontWeight = FontWeight.Medium)
                Spacer(Modifier.height(8.dp))
                // The message is shown as passed in, grey and centred, so text that wraps stays
                // aligned under the heading.
                Text(
                    message,
                    color = Color.Gray,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(20.dp))
                // Uses the icon's red so the button matches the error state.
                Button(
                    onClick = onRetry,
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF44336)),
                    content = { Text("重试") },
                )
            }
        }
    }
}
