/*
 * Renders an exercise tip block's content as a full-width padded column: the tip's title in bold
 * with a caller-chosen colour, an 8dp gap, then the tip's markdown body. Both the tip and the
 * title colour are fixed at construction, and drawing happens only when the instance is invoked
 * inside a column scope.
 */
package ui.knowledge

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

/**
 * Card content of an exercise tip block: bold title above the tip's markdown.
 */
class TipBlockContent(private val tip: ContentBlock.Tip, private val titleColor: Color) {
    /**
     * Declared as a ColumnScope extension, so it can only run with a column receiver, such as a
     * Card's content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = tip.title, color = titleColor, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            Spacer(modifier = Modifier.height(8.dp))
            // The markdown text is passed unchanged to exerciseMarkdownText, which controls how it
            // is parsed and styled.
            exerciseMarkdownText(tip.markdown)
        }
    }
}
