/*
 * Draws the body of the success card for a food recognition result: the name with an icon, a
 * confidence percentage, the calorie value, optional macronutrient chips, a 10 g quantity stepper
 * and two action buttons. The caller owns the quantity as a MutableState<Int>. The stepper reads
 * and writes that state, so changes cause recomposition. "重拍" calls onCancel. "记录" calls onConfirm
 * with the original food object, which is not changed by the chosen quantity, so the caller must
 * read the quantity from the state itself.
 */
package app.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SuccessCardContent(
    val food: FoodRecognizeResult,
    val quantity: MutableState<Int>,
    val onCancel: () -> Unit,
    val onConfirm: (FoodRecognizeResult) -> Unit
) {

    /**
     * The operator form lets a caller run content(scope) inside a ColumnScope, as if it were a
     * composable function.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // 成功状态
        val f = food
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 食物名称和Icon
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Restaurant,
                    contentDescription = null,
                    tint = Color(0xFF00BFA5),
                    modifier = Modifier.size(28.dp)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(horizontalAlignment = Alignment.Start) {
                    Text(
                        text = f.foodName,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // Confidence is scaled to percent and truncated toward zero, so 0.876 shows as
                    // 87%.
                    Text(
                        text = "置信度 ${(f.confidence * 100).toInt()}%",
                        fontSize = 14.sp,
                        color = Color.Gray
                    )
                }
            }

            Spacer(modifier = Modifier.height(20.dp))
            HorizontalDivider()
            // In the calorie row below, a null caloriesKcal shows as "0", and a fractional value
            // is truncated, so 245.9 shows as 245.
            Spacer(modifier = Modifier.height(20.dp))

            // 热量（大）
            NutritionRow(
                value = (f.caloriesKcal?.toInt() ?: 0).toString(),
                color = Color(0xFFFF6B6B)
            )

            // 宏量
            f.nutrients?.let { n ->
                Spacer(modifier = Modifier.height(12.dp))
                // This row appears only when nutrients is non-null. Inside it, a null macro shows
                // as 0g and a value like 12.9 shows as 12g.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    NutrientChip("蛋白质", "${n.protein?.toInt() ?: 0}g", Color(0xFF4ECDC4))
                    NutrientChip("碳水", "${n.carbs?.toInt() ?: 0}g", Color(0xFFFFBE0B))
                    NutrientChip("脂肪", "${n.fat?.toInt() ?: 0}g", Color(0xFFFF6B6B))
                }
            }

            Spacer(modifier = Modifier.height(20.dp))

            // 份量选择
            Text(
                text = "份量调整",
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = Color.Gray
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Subtracts 10 with a floor of 10: 30 becomes 20, 10 stays 10, and 15 becomes 10.
                IconButton(onClick = { quantity.value = (quantity.value - 10).coerceAtLeast(10) }) {
                    Text("-", fontSize = 24.sp)
                }
                // weight(1f) makes the label take all the width left between the two buttons, and
                // the text is centered in that space.
                Text(
                    text = "${quantity.value}g",
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp
                )
                // Adds 10 with no upper bound here, so 20 becomes 30.
                IconButton(onClick = { quantity.value += 10 }) {
                    Text("+", fontSize = 24.sp)
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // 操作按钮
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons use weight 1f, so they split the row width equally after the 12 dp
                // gap.
                OutlinedButton(
                    onClick = onCancel,
                    modifier = Modifier.weight(1f)
                ) {
                    Text("重拍")
                }
                // The food passes through unchanged, and the quantity is not sent with it.
                Button(
                    onClick = { onConfirm(f) },
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00BFA5))
                ) {
                    Text("记录")
                }
            }
        }
    }
}
