/*
 * Shows a string in black 14sp text, centred in a Box, with a flag picking medium or normal
 * weight.
 */
package ui.workout

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun CenteredLabel(bold: Boolean, text: String) {
    // With a bare Modifier the Box sizes to its text, so centring shows only when a parent makes
    // it larger.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center
    ) {
        // A true bold flag gives FontWeight.Medium (500), not Bold (700).
        Text(
            text = text, color = Color.Black, fontSize = 14.sp,
            fontWeight = if (bold) FontWeight.Medium else FontWeight.Normal
        )
    }
}
