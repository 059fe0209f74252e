/*
 * Returns a lazy-item lambda that renders items[index] as a theme thumbnail, marked selected when
 * index equals selectedIndex, and passes that index to onSelect on click.
 */
package app.share.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun IndexedItemContent(
    items: List<ShareCardTheme>,
    selectedIndex: Int,
    onSelect: Function1<Int, Unit>
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val page = items[index]
    val isSelected = index == selectedIndex
    WorkoutSharePreviewUi.themeThumbnailButton(
        page,
        isSelected
    ) {
        onSelect(index)
    }
}
