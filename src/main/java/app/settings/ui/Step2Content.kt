/*
 * Lays out the step for entering a new phone number and verifying it with a code, as a padded
 * column of hint text, phone field, code label, code field and an optional error. It keeps no
 * state of its own. Every value and change handler comes in through the constructor, and invoke
 * passes them on to PhoneInputField, CodeInputField and ErrorMessageView. The only decision it
 * makes is whether sending a code is allowed.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class Step2Content(
    private val phone: String,
    private val onPhoneChange: (String) -> Unit,
    private val codeText: String,
    private val onCodeChange: (String) -> Unit,
    private val codeLength: Int,
    private val sending: Boolean,
    private val onSendCode: () -> Unit,
    private val errorMessage: String?,
) {
    @Composable
    operator fun invoke(
        @Suppress("UNUSED_PARAMETER") scope: ColumnScope,
    ) {
        // Sending is allowed only when the phone string has exactly 11 characters. Only the length
        // is checked: 10 characters disables sending, and any 11 characters, digits or not, enable
        // it.
        val canSend = phone.length == 11

        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "请输入新手机号并验证",
                modifier = Modifier.padding(bottom = 16.dp),
                color = Color.Gray,
                fontSize = 14.sp,
            )

            PhoneInputField(
                phone = phone,
                onPhoneChange = onPhoneChange,
                placeholder = "11位手机号",
            )

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = "验证码",
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color.Gray,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )

            // codeLength is passed through as countdownSeconds. sending and canSend go in as
            // separate flags alongside onSendCode.
            CodeInputField(
                code = codeText,
                onCodeChange = onCodeChange,
                countdownSeconds = codeLength,
                sending = sending,
                canSendCode = canSend,
                onSendCode = onSendCode,
            )

            // The error view is added only when errorMessage is non-null; an empty string still
            // renders it.
            errorMessage?.let { ErrorMessageView(message = it) }
        }
    }
}
