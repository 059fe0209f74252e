/*
 * Writes text from one of three input fields into the view model's UI state. The fixed index picks
 * the field: confirmText, phone or code.
 */
package app.settings.ui

import com.ixtevel.android.ui.settings.DeleteAccountViewModel

class DeleteAccountFieldHandler(val viewModel: DeleteAccountViewModel, val index: Int) :
    Function1<String, Unit> {

    override fun invoke(text: String) {
        when (index) {
            0 -> viewModel.mutableUiState.value =
                viewModel.mutableUiState.value.copy(confirmText = text)

            1 -> viewModel.mutableUiState.value =
                viewModel.mutableUiState.value.copy(phone = text)

            // Only accept up to six digits for the verification code
            else -> if (text.length <= 6 && text.all(Character::isDigit)) {
                // Code input is kept only if it has at most six characters, all digits. An empty
                // string passes both checks and clears the code. Input such as "1234567" or "12a"
                // is dropped and the state stays unchanged.
                viewModel.mutableUiState.value =
                    viewModel.mutableUiState.value.copy(code = text)
            }
        }
    }
}
