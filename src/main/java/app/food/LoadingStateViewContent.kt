/*
 * Shows a centred busy state while a food analysis is running. A teal spinner sits above the
 * caller's status text and a fixed grey subtitle, stacked in a full-width column padded by 24 dp.
 */
package app.food

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun LoadingStateContent(
    text: String
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No progress value is given, so the spinner runs continuously and callers never report a
        // fraction.
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = Color(0xFF00BFA5)
        )
        Spacer(Modifier.height(16.dp))
        // The caller's text is 16 sp medium and the fixed hint below is 14 sp grey, so the
        // changing status reads as the headline.
        Text(text, fontSize = 16.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.height(8.dp))
        Text(
            "请稍候，AI 正在分析您的食物...",
            color = Color.Gray,
            fontSize = 14.sp
        )
    }
}
