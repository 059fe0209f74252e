/*
 * Returns a lazy-item lambda for the save button, with a floppy-disk emoji, no SVG icon, and
 * onSave and enabled passed straight through.
 */
package app.share.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal fun SaveButtonItem(
    onSave: Function0<Unit>,
    enabled: Boolean
): @Composable LazyItemScope.() -> Unit = {
    WorkoutSharePreviewUi.socialShareButton(
        emoji = "💾",
        svgIcon = null,
        label = "保存",
        onClick = onSave,
        enabled = enabled
    )
}
