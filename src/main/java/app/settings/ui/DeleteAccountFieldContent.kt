/*
 * Shows a single-line phone field for the delete-account screen, with a gray hint drawn underneath
 * it while the field is empty. The field's text always comes from uiState.phone. Edits go through
 * a handler remembered per viewModel, so what appears depends on the view model writing them back
 * into uiState.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixtevel.android.ui.settings.DeleteAccountViewModel
import settings.DeleteAccountUiState

/**
 * Phone number input of the delete-account screen, with a placeholder shown while it is empty.
 */
fun deleteAccountFieldContent(
    viewModel: DeleteAccountViewModel,
    uiState: State<DeleteAccountUiState>
): @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // The hint and the field overlap in the Box, both aligned to the start, and a length of 0
        // is the only case that shows the hint.
        if (uiState.value.phone.length == 0) {
            Text(
                text = "请输入绑定的手机号",
                color = Color.Gray,
                fontSize = 15.sp
            )
        }
        // The field has no decoration box, so the Box padding is its only inset. The phone
        // keyboard type only changes the soft keyboard, not which characters are accepted.
        BasicTextField(
            value = uiState.value.phone,
            onValueChange = remember(viewModel) { DeleteAccountFieldHandler(viewModel, 1) },
            modifier = Modifier.fillMaxWidth(),
            enabled = true,
            readOnly = false,
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 15.sp
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone
            ),
            singleLine = true
        )
    }
}
