/*
 * Filters raw text-field input before writing it into the shared login state. Each accepted edit
 * also clears errorMessage, and rejected input leaves the state untouched.
 */
package app.auth.ui

import com.ixtevel.android.ui.auth.LoginViewModel
import kotlinx.coroutines.flow.update

internal class LoginInputHandler(
    private val viewModel: LoginViewModel
) {

    fun handlePhoneInput(input: String) {
        if (input.length <= 11) {
            viewModel._loginState.update { it.copy(phone = input, errorMessage = "") }
        }
    }

    fun handleCodeInput(input: String) {
        // Only up to six digits are accepted, so input such as "12345a" or "1234567" is dropped
        // whole rather than trimmed.
        if (input.length <= 6 && input.all { it.isDigit() }) {
            viewModel._loginState.update { it.copy(code = input, errorMessage = "") }
        }
    }

    fun handleAgreementToggle(agreed: Boolean) {
        viewModel._loginState.update {
            // Changing agreement clears the code.
            it.copy(isAgreementChecked = agreed, code = "", errorMessage = "")
        }
    }
}
