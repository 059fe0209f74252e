/*
 * Wraps a selection callback so that choosing a value also hides the dialog. Kind 0 casts the
 * value to Date, and any other kind casts it to String.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState
import java.util.Date

class DismissingCallback(
    val onSelect: (Any?) -> Unit,
    val dialogVisible: MutableState<Boolean>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                onSelect(value as Date)
                dialogVisible.value = false
            }

            else -> {
                onSelect(value as String)
                dialogVisible.value = false
            }
        }
    }
}
