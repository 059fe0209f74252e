/*
 * Displays a day's nutrition totals as a card body. It shows a grey label, total energy as a large
 * bold kcal figure, and a row of three macro entries for protein, fat and carbs. Values are read
 * straight from the NutritionTotals passed in, and the composable keeps no state.
 */
package app.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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

@Composable
fun TodaySummaryCardContent(
    summary: NutritionTotals
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text("今日总摄入", color = Color.Gray, fontSize = 14.sp)
        Spacer(Modifier.height(4.dp))
        // toInt drops any fractional part rather than rounding, so a total of 1849.9 shows as 1849
        // kcal.
        Text(
            "${summary.kcal.toInt()} kcal",
            color = Color.Black,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(12.dp))
        // spacedBy leaves a fixed 24 dp gap between the entries instead of spreading them across
        // the full width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.Top
        ) {
            // %.1f keeps one decimal, so 12.36 shows as 12.4 g. String.format uses the default
            // locale, so some locales show a comma as the decimal separator.
            MacroItem("蛋白质", "%.1f g".format(summary.protein))
            MacroItem("脂肪", "%.1f g".format(summary.fat))
            MacroItem("碳水", "%.1f g".format(summary.carbs))
        }
    }
}
