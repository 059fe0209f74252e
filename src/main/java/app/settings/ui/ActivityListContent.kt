/*
 * Fills a lazy list in a fixed order: an enabled section, an optional disabled section, then a
 * bottom spacer. Each section is a header followed by one row per element of its list. The row
 * count, the keys, the content types and the row content for a section are all built from that
 * same list.
 */
package app.settings.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.food.LambdaDispatcher
import app.history.IndexedItemMapper
import app.ui.compose.EmptyItemHolder
import app.coroutines.ItemHolder
import app.lists.ItemKeyFactory
import app.ui.compose.ListItemGetter
import com.ixtevel.android.ui.settings.ActivityManagementViewModel
import java.util.ArrayList

class ActivityListContent(
    private val lambdaKey: Long,
    private val viewModel: ActivityManagementViewModel,
    private val enabledItems: ArrayList<Any>,
    private val disabledItems: ArrayList<Any>
) {
    /**
     * Items appear in the order they are emitted here. The fixed header and spacer keys must not
     * clash with any row key, because every key in a lazy list must be unique.
     */
    operator fun invoke(scope: LazyListScope) {
        scope.item("header_enabled", null, HeaderItems.enabledHeader)
        scope.items(
            count = enabledItems.size,
            key = ItemKeyFactory(5, ItemHolder(9), enabledItems),
            contentType = ListItemGetter(2, enabledItems),
            itemContent = EnabledItemContent(
                lambdaKey, viewModel, enabledItems, enabledItems
            )
        )
        // The disabled header and its rows are left out when that list is empty. The enabled
        // header is always shown, even when there are no enabled items.
        if (disabledItems.isNotEmpty()) {
            val h = LambdaDispatcher(24)
            scope.item("header_disabled", null, HeaderItems.disabledHeader)
            scope.items(
                count = disabledItems.size,
                key = ItemKeyFactory(4, h, disabledItems),
                contentType = IndexedItemMapper(EmptyItemHolder, @Suppress("UNCHECKED_CAST") (disabledItems as ArrayList<Any?>), 1),
                itemContent = DisabledItemContent(disabledItems, viewModel, lambdaKey)
            )
        }
        // The spacer is emitted in every case, after whichever sections ran.
        scope.item("spacer_bottom", null, HeaderItems.footer)
    }
}
