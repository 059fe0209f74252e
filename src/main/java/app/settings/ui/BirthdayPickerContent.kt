/*
 * Lays out three side-by-side number pickers for year, month and day, each under a gray label in
 * an equal share of the row. The caller owns the three states and the option lists, and each
 * picker writes its chosen value straight back into its state, so any check that the day fits the
 * month is left to the caller.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BirthdayPickerContent(
    years: List<Int>,
    yearState: MutableState<Int>,
    months: List<Int>,
    monthState: MutableState<Int>,
    days: List<Int>,
    dayState: MutableState<Int>,
) {
    // Each Column takes weight 1f, so the three columns share the full width equally and
    // SpaceEvenly has no leftover space to spread.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 年
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("年", color = Color.Gray, fontSize = 14.sp)
            Spacer(Modifier.height(8.dp))
            NumberPicker(
                value = yearState.value,
                onValueChange = { yearState.value = it },
                range = years
            )
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("月", color = Color.Gray, fontSize = 14.sp)
            Spacer(Modifier.height(8.dp))
            NumberPicker(
                value = monthState.value + 1,       // 月份状态从 0 开始，显示时 +1
                onValueChange = { monthState.value = it - 1 },
                range = months
            )
        }

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("日", color = Color.Gray, fontSize = 14.sp)
            Spacer(Modifier.height(8.dp))
            // The day is stored exactly as picked, with no offset, the same as the year.
            NumberPicker(
                value = dayState.value,
                onValueChange = { dayState.value = it },
                range = days
            )
        }
    }
}
