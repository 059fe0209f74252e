/*
 * Renders a muscle chip's content as one padded row with a small weight-lifting emoji, a 4dp gap
 * and the given label. The label is fixed when the object is built, and the composable body runs
 * only when the instance is invoked inside a column scope.
 */
package ui.knowledge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Card content of a muscle chip: an icon followed by the muscle label. */
class MuscleChipContent(private val label: String) {
    /**
     * Declared as a ColumnScope extension, so it can only be called with a column receiver, such
     * as a Card's content lambda; the row itself never uses that scope.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The emoji is fixed at 12sp, while the label follows the theme's labelMedium style,
            // so theme changes resize only the label.
            Text(text = "🏋️", fontSize = 12.sp)
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = label, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.labelMedium)
        }
    }
}
