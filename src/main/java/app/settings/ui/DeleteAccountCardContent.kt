/*
 * Renders the body of an account-deletion card from the view model's UI state and chooses between
 * two confirmation paths. When hasPhone is true it shows a "验证身份" title and two bordered boxes,
 * filled by deleteAccountFieldContent and DeleteAccountConfirmContent, both given the same view
 * model and state. Otherwise it shows a single-line field that sends each edit to
 * onConfirmTextChanged and displays confirmText from the state, so typed text appears only after
 * the view model updates it. An error banner follows whenever errorMessage is non-null.
 */
package app.settings.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ixtevel.android.ui.settings.DeleteAccountViewModel
import settings.DeleteAccountUiState

/**
 * Holds no state of its own: it reads everything through uiState.value and sends user input to the
 * view model, so it recomposes as the state changes.
 */
@Composable
internal fun DeleteAccountCardContent(
    viewModel: DeleteAccountViewModel,
    uiState: State<DeleteAccountUiState>,
) {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only an exact true selects the phone path, while false, or null where the field allows
        // it, selects the typed-confirmation path.
        val titleText = if (uiState.value.hasPhone == true) {
            "验证身份"
        } else {
            "确认注销"
        }
        Text(
            text = titleText,
            modifier = Modifier.padding(bottom = 16.dp),
            color = Color.Gray,
            fontWeight = FontWeight.Medium,
            fontSize = 14.sp,
        )

        // Uses the same test as the title, so the title and the body always describe the same
        // path.
        if (uiState.value.hasPhone == true) {
            // The fixed 56dp height and rounded border match the verification-code box below, so
            // the two fields line up.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(12.dp),
                color = Color(0xFFF8F8F8), // Very light gray background
                border = BorderStroke(1.dp, Color(0xFFE0E0E0)) // Light gray border
            ) {
                // deleteAccountFieldContent returns a composable lambda, and the trailing ()
                // invokes it at once inside the Surface content.
                deleteAccountFieldContent(viewModel, uiState)()
            }

            Spacer(modifier = Modifier.height(16.dp))

            // 说明文字和输入框
            Text(
                text = "验证码",
                modifier = Modifier.padding(bottom = 8.dp),
                color = Color.Gray,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
            )

            // 验证码输入框（灰色边框）
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                shape = RoundedCornerShape(12.dp),
                color = Color(0xFFF8F8F8), // Very light gray background
                border = BorderStroke(1.dp, Color(0xFFE0E0E0)) // Light gray border
            ) {
                // Gets the same view model and state as the field above, so both boxes read one
                // state object.
                DeleteAccountConfirmContent(viewModel, uiState)
            }
        } else {
            // Confirm delete text field if no phone number is bound
            OutlinedTextField(
                value = uiState.value.confirmText,
                onValueChange = { viewModel.onConfirmTextChanged(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("确认文字") },
                placeholder = { Text("请输入“注销”") },
                singleLine = true
            )
            // The helper text tells the user which word to type into the confirmation field above.
            Text(
                text = "请输入 注销 二字以确认您要注销账号",
                modifier = Modifier.padding(top = 8.dp),
                color = Color.Gray,
                fontSize = 12.sp
            )
        }

        // 错误提示
        if (uiState.value.errorMessage != null) {
            // The spacer sits inside the null check, so no gap is left when there is no error.
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(0xFFFFEBEE), RoundedCornerShape(8.dp))
                    .padding(12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The null contentDescription marks the icon as decorative, and the message text
                // next to it carries the meaning.
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = MaterialTheme.colorScheme.error
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The !! relies on the null check above, which reads the same State value in this
                // composition.
                Text(
                    text = uiState.value.errorMessage!!,
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 13.sp
                )
            }
        }
    }
}
