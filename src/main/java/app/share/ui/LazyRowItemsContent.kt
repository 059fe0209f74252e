/*
 * Fills a LazyListScope with six buttons in a fixed order: save, then share, export, delete, edit
 * and close.
 */
package app.share.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.settings.ui.ShareButtonLambda
import ui.knowledge.composableAs

internal class LazyRowItemsContent(
    val onSave: Function0<Unit>,
    val enabled: Boolean,
    val onShare: Function0<Unit>,
    val onExport: Function0<Unit>,
    val onDelete: Function0<Unit>,
    val onEdit: Function0<Unit>,
    val onClose: Function0<Unit>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Only the save item receives enabled; the five ShareButtonLambda items that follow take
        // just their number and callback, so they cannot be disabled from here.
        scope.item(content = SaveButtonItem(onSave, enabled))
        scope.item(content = composableAs(ShareButtonLambda(1, onShare)))
        scope.item(content = composableAs(ShareButtonLambda(2, onExport)))
        scope.item(content = composableAs(ShareButtonLambda(3, onDelete)))
        scope.item(content = composableAs(ShareButtonLambda(4, onEdit)))
        scope.item(content = composableAs(ShareButtonLambda(5, onClose)))
    }
}
