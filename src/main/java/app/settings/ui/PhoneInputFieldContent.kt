/*
 * Draws a horizontally padded phone-number field, with a gray placeholder layered behind it that
 * shows only while the value is empty. Text edits reach onValueChange through a
 * ValueFilterCallback wrapper. The composer cache keeps that wrapper and rebuilds it only when the
 * callback changes. Trace events bracket the whole body whenever a trace is running.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.ui.ValueFilterCallback

/**
 * Content of [PhoneInputField]: a phone-number text field with a placeholder
 * shown while the value is empty.
 */
class PhoneInputFieldContent(
    val value: String,
    val placeholder: String,
    val onValueChange: (String) -> Unit,
) {
    @Composable
    operator fun invoke(p1: Composer = currentComposer, p2: Int = 0) {
        // The body is skipped only when the low two bits of p2 equal 2 and the composer allows
        // skipping. With the default p2 of 0, 0 and 3 is 0, so the body always runs.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key and the source label only tag this trace span. Each traceEventStart here
                // pairs with the traceEventEnd at the bottom of the body.
                traceEventStart(1254170234, p2, -1, "com.sampleapp.android.ui.settings.PhoneInputField.<anonymous> (ChangePhoneSheet.kt:335)")
            }
            val companion = Modifier.Companion
            val modifier = companion.padding(horizontal = 16.dp)

            // Box node holding the placeholder and the text field
            Box(modifier, contentAlignment = Alignment.CenterStart) {

            p1.startReplaceGroup(1334176367)
            // An empty value has length 0, so the placeholder shows. Once one character is typed,
            // it is gone.
            if (value.length == 0) {
                Text(placeholder, color = Color.Gray, fontSize = 15.sp)
            }
            p1.endReplaceGroup()
            p1.startReplaceGroup(1334182732)
            // The wrapper is built on first composition, when the cache holds Composer.Empty, or
            // when a different onValueChange arrives. Otherwise the cached one is reused, so the
            // text field keeps getting the same callback.
            val changed = p1.changed(onValueChange)
            var valueCallback = p1.rememberedValue()
            if (changed || valueCallback === Composer.Empty) {
                @Suppress("UNCHECKED_CAST")
                valueCallback = ValueFilterCallback(onValueChange as (Any?) -> Unit, 4)
                p1.updateRememberedValue(valueCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onTextChange = valueCallback as (String) -> Unit
            p1.endReplaceGroup()
            // The single-line field fills the padded Box and opens the phone keypad.
            BasicTextField(
                value, onTextChange, companion.fillMaxWidth(),
                textStyle = TextStyle(color = Color.Black, fontSize = 15.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone), singleLine = true,
            )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
