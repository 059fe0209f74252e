/*
 * Fills a button's row: while isLoading is true it shows a 24 dp white spinner instead of the
 * label, otherwise the label in 16 sp semibold text.
 */
package app.auth.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ActionButtonContent(
    val isLoading: Boolean,
    val label: String,
) {
    /**
     * As an invoke extension on RowScope, it can only be called inside a Row-scoped content block,
     * such as a button's.
     */
    @Composable
    operator fun RowScope.invoke() {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = label,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
