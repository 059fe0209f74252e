/*
 * Draws the body of a tip card as a full-width column. The column holds the tip title in bold
 * small-title style and secondary colour, an 8 dp gap, then the tip's markdown. Both colours come
 * from the caller, so the content follows whichever background and text colours it was built with.
 */
package ui.knowledge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixtevel.android.model.ContentBlock

/*
 * Card content of a tip block: bold title above the tip's markdown.
 */
class TipBlockContent2(
    val displayBg: Color,
    val tip: ContentBlock.Tip,
    val onSurfaceSecondary: Color,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        scope.run {
            // Modifier order matters here. The 4 dp start padding comes before background, so a
            // strip at the leading edge is left unpainted. The 16 dp padding after background
            // keeps the text inside the coloured area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 4.dp)
                    .background(displayBg)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = tip.title,
                    style = MaterialTheme.typography.titleSmall,
                    color = onSurfaceSecondary,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(8.dp))
                markdownText(tip.markdown)
            }
        }
    }
}
