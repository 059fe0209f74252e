/*
 * Builds lazy list content as a function of LazyListScope and emits one entry per element of
 * items. The layout tag picks how each entry is drawn: 0 treats the elements as Ints for
 * NumberPickerItemContent, and any other tag treats them as ShareCardTheme for IndexedItemContent.
 * Both paths get selectedIndex and onScrollToIndex so that each entry can show the selection and
 * ask for a scroll.
 */
package app.settings.ui

import androidx.compose.foundation.lazy.LazyListScope

import app.history.IndexedListAccessor
import app.share.ui.IndexedItemContent

private class ListContentBuilder(
    val layoutType: Int,
    val items: List<Any?>,
    val selectedIndex: Int,
    val onScrollToIndex: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(scope: LazyListScope) {
        when (layoutType) {
            0 -> scope.items(count = items.size) { i ->
                NumberPickerItemContent(items as List<Int>, selectedIndex, onScrollToIndex)(this, i)
            }

            else -> scope.items(
                count = items.size,
                key = null,
                contentType = IndexedListAccessor(items, 2)
            ) { i ->
                IndexedItemContent(items as List<app.share.ui.ShareCardTheme>, selectedIndex, onScrollToIndex)(this, i)
            }
        }
    }
}
