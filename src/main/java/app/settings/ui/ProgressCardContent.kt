package app.settings.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.theme.ThemeOption

/**
 * Card content of the theme preview section: a full-width button followed by
 * a "progress" label row and a progress bar, all tinted with the theme color.
 */
class ProgressCardContent(
    val theme: ThemeOption,
) {
    /**
     * The button does nothing: it only shows the theme colour. The label row sits above the
     * progress bar; "75%" matches its fixed 0.75 progress.
     */
    @Composable
    operator fun invoke(p1: ColumnScope) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Button({}, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = theme.color())) { Text("按钮") }
            Column {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("进度", color = Color.Gray, fontSize = 14.sp)
                    Text("75%", color = theme.color(), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                }
                Spacer(Modifier.height(4.dp))
                LinearProgressIndicator({ 0.75f }, Modifier.fillMaxWidth(), color = theme.color())
            }
        }
    }
}
