/*
 * Renders one value of a number list as clickable text in a lazy list and reports a tap through
 * the callback. Its styling depends on whether the value equals the selected one.
 */
package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class NumberPickerItemContent(
    private val values: List<Int>,
    private val selectedValue: Int,
    private val onValueSelected: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within values, or this throws IndexOutOfBoundsException.
        val value = values[index]
        // Selection compares values, not positions, so every copy of the selected number is
        // highlighted. With selectedValue 5, each 5 shows black bold at 20sp and the others gray
        // at 16sp.
        val isSelected = (value == selectedValue)
        Text(
            text = value.toString(),
            modifier = Modifier
                .clickable { onValueSelected(value) }
                .padding(vertical = 8.dp, horizontal = 0.dp),
            color = if (isSelected) Color.Black else Color.Gray,
            fontSize = if (isSelected) 20.sp else 16.sp,
            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
        )
    }

}
