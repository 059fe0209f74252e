/*
 * Builds the phone verification card from top to bottom: a prompt, the phone input, a hint showing
 * the bound number, the code label and code input, and an optional error line. Every value and
 * callback comes from the caller, so the card keeps no state of its own. It only displays the
 * given values and passes edits and requests back through the callbacks.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.PhoneVerificationCardContent(
    phone: String,
    onPhoneChange: (String) -> Unit,
    boundPhone: String,
    code: String,
    onCodeChange: (String) -> Unit,
    countdownSeconds: Int,
    sending: Boolean,
    onSubmit: () -> Unit,
    errorMessage: String?
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            "请验证当前手机号以继续操作",
            fontSize = 14.sp,
            color = Color.Gray,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        PhoneInputField(
            phone = phone,
            onPhoneChange = onPhoneChange,
            placeholder = "输入当前11位手机号"
        )

        // boundPhone is shown exactly as given, with no formatting or masking applied here.
        Text(
            "提示：当前绑定 $boundPhone",
            fontSize = 12.sp,
            color = Color.Gray,
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp)
        )

        Text(
            "验证码",
            fontSize = 14.sp,
            color = Color.Gray,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(bottom = 8.dp)
        )

        // canSendCode is true only when the phone text is exactly 11 characters long, so a 10- or
        // 12-character entry gives false. onSubmit is the action handed over for requesting a
        // code.
        CodeInputField(
            code = code,
            onCodeChange = onCodeChange,
            countdownSeconds = countdownSeconds,
            sending = sending,
            canSendCode = phone.length == 11,
            onSendCode = onSubmit
        )

        errorMessage?.let { error ->
            ErrorMessageView(error)
        }
    }
}
