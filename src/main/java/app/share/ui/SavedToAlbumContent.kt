/*
 * Holds one reusable lambda for the saved-to-album confirmation, which shows a green check mark
 * above a white message, centered horizontally inside 30 dp of padding.
 */
package app.share.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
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

internal object SavedToAlbumContent {
    /**
     * The lambda is an extension on ColumnScope, so callers place it inside an existing Column,
     * where it nests its own padded inner Column. Because it is a val on an object, every caller
     * shares the same lambda instance.
     */
    val instance: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ARGB value with a leading FF, so the green is fully opaque.
            val colorSuccess = Color(0xFF22C55E)
            Text(
                text = "✓",
                color = colorSuccess,
                fontSize = 44.sp,
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = "已保存到相册",
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
