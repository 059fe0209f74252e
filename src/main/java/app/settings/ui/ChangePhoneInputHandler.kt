/*
 * Writes one text field's input into the phone-change state, choosing the field by step (0 old
 * phone, 1 old code, 2 new phone, anything else new code); every edit also clears errorMessage.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.ChangePhoneViewModel

class ChangePhoneInputHandler(
    private val viewModel: ChangePhoneViewModel,
    private val step: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (step) {
            0 -> viewModel.updateState { it.copy(oldPhone = value, errorMessage = null) }
            1 -> viewModel.updateState { it.copy(oldCode = value, errorMessage = null) }
            2 -> viewModel.updateState { it.copy(newPhone = value, errorMessage = null) }
            else -> viewModel.updateState { it.copy(newCode = value, errorMessage = null) }
        }
    }
}
