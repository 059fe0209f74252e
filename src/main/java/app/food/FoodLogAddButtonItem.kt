/*
 * Draws one lazy-list item: a full-width red button, 48 dp tall with 12 dp rounded corners and a
 * fixed label, followed by a 16 dp gap. Tapping the button calls the onClick given at
 * construction.
 */
package app.food

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 列表中的操作按钮项
 */
internal class FoodLogAddButtonItem(
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.apply {
            Button(
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE53935)),
                content = { Text("添加记录") },
            )

            // The spacer sits inside the same item as the button, so the 16 dp gap below it
            // scrolls with the button and does not depend on the list's arrangement.
            Spacer(Modifier.height(16.dp))
        }
    }
}
