/*
 * Lays out the share screen's bottom panel as an extension on WorkoutSharePreviewUi, a translucent
 * black column holding two horizontal rows. The first row has one item per entry of pages, built
 * by IndexedItemContent from the theme list, the current page index and onTheme. The second row's
 * content comes from LazyRowItemsContent, which receives the feedback callback, the preview-ready
 * flag and the five share callbacks.
 */
package app.share.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The panel under the cards: the theme swatches, then save and the five share targets. */
@Composable
fun WorkoutSharePreviewUi.bottomControlPanel(
    pages: List<*>,
    currentPage: Int,
    onTheme: (Int) -> Any?,
    onFeedback: () -> Unit,
    onShare: () -> Any?,
    onSharePng: () -> Any?,
    onShareMoments: () -> Any?,
    onShareQQ: () -> Any?,
    onShareXHS: () -> Any?,
    isPreviewReady: Boolean,
) {
    // Black at 0.6 alpha lies behind both rows; the column adds only the 12dp vertical padding,
    // and each row sets its own 16dp horizontal content padding.
    Column(Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.6f)).padding(vertical = 12.dp)) {
        @Suppress("UNCHECKED_CAST")
        val themes = pages as List<ShareCardTheme>
        LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // items(count) creates themes.size items, and IndexedItemContent receives each item's
            // index together with currentPage.
            items(themes.size, itemContent = IndexedItemContent(themes, currentPage) { onTheme(it) })
        }
        // Each share callback is wrapped in a Unit-returning lambda, which drops the Any? result
        // that the callers' functions return.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = LazyRowItemsContent(onFeedback, isPreviewReady, { onShare() }, { onSharePng() }, { onShareMoments() }, { onShareQQ() }, { onShareXHS() }),
        )
    }
}
