/*
 * Renders one row that pairs a numeric code field with a tappable send label. The caller owns all
 * state: it passes in the current code, the sending flag, the countdown and the resend permission,
 * and it gets edits and taps back through the two callbacks. The label text and whether it can be
 * tapped are both worked out from the same three inputs on every recomposition.
 */
package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun CodeInputFieldContent(
    isSending: Boolean,
    resendCountdown: Int,
    canResend: Boolean,
    onSendClick: () -> Unit,
    code: String,
    onCodeChange: (String) -> Unit
) {
// ================= CodeInputField =================
    Row(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            // The hint sits in the same Box as the field and is drawn before it, so it shows
            // through behind the field only while code is empty and disappears with the first
            // character.
            if (code.isEmpty()) Text("6位验证码", color = Color.Gray, fontSize = 15.sp)
            // Raw input goes straight to onCodeChange with no length or digit filtering here, and
            // the Number keyboard only picks the on-screen layout.
            BasicTextField(
                value = code,
                onValueChange = onCodeChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 15.sp, color = Color.Black),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        }
        // Sending takes priority over the countdown, so isSending=true with resendCountdown=30
        // reads as sending, while isSending=false with resendCountdown=30 gives "30s".
        val buttonText = when {
            isSending -> "发送中…"
            resendCountdown > 0 -> ("$resendCountdown" + "s")
            else -> "发送验证码"
        }
        // The check here matches the clickable condition on the next line, so the label is
        // highlighted exactly when a tap fires onSendClick. With canResend=false and a countdown
        // of 0, the default label still shows but is grey and inert.
        val buttonColor = if (!isSending && resendCountdown == 0 && canResend) Color(0xFF2196F3) else Color.LightGray
        Text(text = buttonText, color = buttonColor, fontSize = 14.sp, modifier = Modifier.clickable(enabled = !isSending && resendCountdown == 0 && canResend, onClick = onSendClick))
    }
}
