package app.settings.ui

import com.ixtevel.android.ui.settings.ChangePhoneViewModel

/**
 * Steps 0 to 2 edit their own fields; any other step edits newCode. Every edit clears error.
 */
private class ChangePhoneInputHandler(
    private val viewModel: ChangePhoneViewModel,
    private val step: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (step) {
            0 -> viewModel.updateUiState { it.copy(oldPhone = value, error = null) }
            1 -> viewModel.updateUiState { it.copy(oldCode = value, error = null) }
            2 -> viewModel.updateUiState { it.copy(newPhone = value, error = null) }
            else -> viewModel.updateUiState { it.copy(newCode = value, error = null) }
        }
    }
}
