/*
 * A one-line contact input for feedback, marked optional by its placeholder, styled like the body
 * field with transparent container and borders. Its text is kept in a caller-held MutableState,
 * and being private it can only be called from code in this file.
 */
package app.settings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

@Composable
private fun ColumnScope.FeedbackContactField(contactState: MutableState<TextFieldValue>) {
    OutlinedTextField(
        value = contactState.value,
        onValueChange = { contactState.value = it },
        placeholder = { Text("邮箱地址（可选）") },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent
        )
    )
}
