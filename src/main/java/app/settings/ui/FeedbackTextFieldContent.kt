/*
 * Draws a full-width, single-line outlined text field bound to a shared TextFieldValue state. Its
 * container and border colors are all transparent, so only the text and the placeholder from
 * SettingsComposableCache.lambda5 are visible.
 */
package app.settings.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import app.history.StateSetter

class FeedbackTextFieldContent(
    val fieldState: MutableState<TextFieldValue>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // Edits go through a StateSetter over the same state, cast to MutableState<Any?>. The
        // setter is remembered, so one instance is reused across recompositions.
        OutlinedTextField(
            value = fieldState.value,
            onValueChange = remember { @Suppress("UNCHECKED_CAST") StateSetter(fieldState as MutableState<Any?>, 10) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { SettingsComposableCache.lambda5(currentComposer, 0) },
            singleLine = true,
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent
            )
        )
    }
}
