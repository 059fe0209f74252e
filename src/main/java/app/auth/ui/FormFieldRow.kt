/*
 * Renders one verification-code input row with a lock icon, a numeric text field and a button for
 * requesting a code. It holds no state of its own. The caller owns the text, whether the button
 * can be tapped and the countdown. Edits go back through onValueChange and taps through onGetCode.
 * The button's label depends only on countdown, and its color and clickability depend only on
 * enabled, so the caller must keep the two consistent.
 */
package app.auth.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun FormFieldRow(
    value: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    onGetCode: () -> Unit,
    countdown: Int
) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, so with a null content description accessibility services skip
        // it.
        Icon(
            painter = painterResource(android.R.drawable.ic_lock_idle_lock),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
        )
        Spacer(modifier = Modifier.width(12.dp))

        // Weight 1f lets the field take all width the icon and button leave. The Number keyboard
        // type only requests a numeric keypad: it does not filter the text, so any characters can
        // still reach onValueChange.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.weight(1f),
            textStyle = LocalTextStyle.current.copy(
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            decorationBox = { innerTextField ->
                Row {
                    // The placeholder shows only while the value is empty. The inner text field is
                    // still drawn after it, so the cursor appears and typing works.
                    if (value.isEmpty()) {
                        Text(
                            text = "输入验证码",
                            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
                            fontSize = 14.sp
                        )
                    }
                    innerTextField()
                }
            }
        )

        // When enabled is false, taps are ignored and the button uses muted theme colors instead
        // of translucent blue.
        Surface(
            modifier = Modifier.clickable(enabled = enabled, onClick = { onGetCode() }),
            shape = RoundedCornerShape(16.dp),
            color = if (enabled) {
                Color(0xFF3B82F6).copy(alpha = 0.8f)
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            }
        ) {
            // A positive countdown shows seconds, e.g. 42 gives "42s". Zero or a negative value
            // restores the request label.
            Text(
                text = if (countdown > 0) "${countdown}s" else "获取验证码",
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                color = if (enabled) Color.White else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.4f),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
