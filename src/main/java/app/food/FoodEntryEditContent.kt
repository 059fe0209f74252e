/*
 * Shows a food entry's name, a gram stepper bound to weightState, and the entry's calories and
 * macros rescaled to the current weight. Every recomposition reads weightState.value once and
 * computes one scale factor that all four nutrient values share. The two icon buttons call
 * remembered StateUpdateAction objects built from weightState with the codes 4 and 5. Their icons
 * come from ComposableLambdas2. Because the stepper writes the same MutableState that the body
 * reads, each click recomposes the screen with new totals.
 */
package app.food

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.MutableState

@androidx.compose.runtime.Composable
fun FoodEntryEditContent(
    entry: FoodEntry,
    weightState: MutableState<Int>
) {
    val foodName = entry.foodName
    val color = androidx.compose.ui.graphics.Color.Gray
    var weight = weightState.value
    // The nutrient values are taken as given for portionGrams, or for 100 g when it is null. For
    // example, 150 g of an entry with no portion gives 150 / 100 = 1.5.
    var scaleFactor = (weight).toDouble().div(entry.portionGrams ?: 100.0)
    // A missing nutrient counts as 0, so it prints as 0 kcal or 0.0g instead of failing. For
    // example, 200 kcal at factor 1.5 gives 300.
    var adjustedCalories = ((entry.caloriesKcal ?: 0.0)).times(scaleFactor)
    var adjustedProtein = ((entry.protein ?: 0.0)).times(scaleFactor)
    var adjustedCarbs = ((entry.carbs ?: 0.0)).times(scaleFactor)
    var adjustedFat = ((entry.fat ?: 0.0)).times(scaleFactor)
    androidx.compose.foundation.layout.Column(verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment = androidx.compose.ui.Alignment.Start) {
        androidx.compose.material3.Text(text = foodName, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(androidx.compose.ui.unit.Dp(value = 16f)))
        androidx.compose.material3.Text(text = "份量 (克)", color = color, fontSize = androidx.compose.ui.unit.TextUnit(value = 14f, type = androidx.compose.ui.unit.TextUnitType.Sp))
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(androidx.compose.ui.unit.Dp(value = 8f)))
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically, horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center, modifier = androidx.compose.ui.Modifier.fillMaxWidth()) {
            // remember with no key keeps one action per button across recompositions, tied to the
            // weightState passed on first composition.
            androidx.compose.material3.IconButton(onClick = androidx.compose.runtime.remember { StateUpdateAction(weightState, 4) }::invoke, content = ComposableLambdas2.summaryContent as @androidx.compose.runtime.Composable () -> Unit)
            // This reads the state directly, so the number shown is the same value used for
            // scaling above.
            androidx.compose.material3.Text(text = weightState.value.toString(), fontSize = androidx.compose.ui.unit.TextUnit(value = 24f, type = androidx.compose.ui.unit.TextUnitType.Sp), fontWeight = androidx.compose.ui.text.font.FontWeight.Bold, modifier = androidx.compose.ui.Modifier.padding(horizontal = androidx.compose.ui.unit.Dp(value = 16f)))
            androidx.compose.material3.IconButton(onClick = androidx.compose.runtime.remember { StateUpdateAction(weightState, 5) }::invoke, content = ComposableLambdas2.summaryDetail as @androidx.compose.runtime.Composable () -> Unit)
        }
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.height(androidx.compose.ui.unit.Dp(value = 16f)))
        androidx.compose.material3.Text(text = "调整后:", color = color, fontSize = androidx.compose.ui.unit.TextUnit(value = 12f, type = androidx.compose.ui.unit.TextUnitType.Sp))
        // Calories are cut toward zero by toInt, so 299.9 shows as 299. The macros are rounded to
        // one decimal by String.format with the default locale.
        androidx.compose.material3.Text(text = "${adjustedCalories.toInt()} kcal | 蛋白质 ${String.format("%.1f", adjustedProtein)}g | 碳水 ${String.format("%.1f", adjustedCarbs)}g | 脂肪 ${String.format("%.1f", adjustedFat)}g", fontSize = androidx.compose.ui.unit.TextUnit(value = 12f, type = androidx.compose.ui.unit.TextUnitType.Sp))
    }
}
