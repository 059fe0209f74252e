/*
 * A fixed-height multi-line text field for a feedback body. The text lives in a MutableState that
 * the caller owns, so the parent reads the same value the field shows, and the field draws no
 * visible box of its own.
 */
package app.settings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

@Composable
fun ColumnScope.FeedbackBodyField(bodyState: MutableState<TextFieldValue>) {
    OutlinedTextField(
        value = bodyState.value,
        onValueChange = { bodyState.value = it },
        placeholder = { Text("请描述您遇到的问题或建议...") },
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedBorderColor = Color.Transparent,
            unfocusedBorderColor = Color.Transparent
        )
    )
}
