/*
 * Shows a vertical list with one radio row for each CalendarMode value, in declaration order.
 * Tapping anywhere on a row stores that mode in selectedOption and sets showOptions to false, so
 * the caller's shared state both records the choice and hides the list. Each radio button only
 * mirrors selectedOption.
 */
package app.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Individual composable components used by the history module.
 */

@Composable
fun ActivityTypeList(
    selectedOption: MutableState<CalendarMode>,
    showOptions: MutableState<Boolean>
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        CalendarMode.values().forEach { option ->
            Row(modifier = Modifier.fillMaxWidth().clickable { selectedOption.value = option; showOptions.value = false }.padding(vertical = 12.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // onClick is null so the button takes no taps of its own, leaving the row's
                // clickable as the single place where the selection changes.
                RadioButton(selected = selectedOption.value == option, onClick = null)
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = option.label)
            }
        }
    }
}
