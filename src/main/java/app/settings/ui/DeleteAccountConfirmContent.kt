package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.ixtevel.android.ui.settings.DeleteAccountViewModel
import settings.DeleteAccountUiState

/** Code field of the delete-account form; its send button (DeleteAccountAction 2) wants the typed 11-digit phone. */
@Composable
fun DeleteAccountConfirmContent(viewModel: DeleteAccountViewModel, uiState: State<DeleteAccountUiState>) {
    val state = uiState.value
    CodeInputFieldContent(
        state.isSendingCode, state.countdown, state.phone.length == 11, remember(viewModel) { DeleteAccountAction(viewModel, 2) }::invoke,
        state.code, remember(viewModel) { DeleteAccountFieldHandler(viewModel, 2) },
    )
}
