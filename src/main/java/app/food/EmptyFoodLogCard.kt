/*
 * Draws a placeholder: a gray 48dp icon above a gray 16sp message, both centred in a full-width
 * column padded 32dp on every side.
 */
package app.food

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Restaurant
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The invoke operator is a ColumnScope extension, so it needs both this object and a ColumnScope
 * receiver and can only be reached from inside a Column's content.
 */
object EmptyFoodLogCard {
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative,
            // so the text below carries the message alone.
            Icon(
                imageVector = Icons.Default.Restaurant,
                contentDescription = null,
                modifier = Modifier.size(48.dp),
                tint = Color.Gray,
            )
            // This 16dp spacer is the only gap between icon and text, because the column sets no
            // arrangement spacing of its own.
            Spacer(modifier = Modifier.height(16.dp))
            // The message is a fixed escaped literal and uses the icon's gray, so the two read as
            // one muted block.
            Text(
                text = "\u6682\u65e0\u996e\u98df\u8bb0\u5f55",
                color = Color.Gray,
                fontSize = 16.sp,
            )
        }
    }
}
