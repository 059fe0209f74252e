/*
 * Renders the identity bindings from settingsState in a BindingsCard with a loading flag and three
 * callbacks, each built inside remember so recompositions reuse the same handler until state,
 * viewModel or context change.
 */
package app.settings.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.history.MultiActionLambda
import com.ixtevel.android.ui.settings.AccountSettingsViewModel

@Composable
fun LazyItemScope.AccountSettingsItemContent(
    settingsState: State<AccountSettingsUiState>,
    viewModel: AccountSettingsViewModel,
    context: Context
) {
    val bindings = settingsState.value.identities
    val isLoading = settingsState.value.isLoading

    // Keyed without context, unlike the two click handlers, because the toggle handler is not
    // given it.
    val onToggle = remember(settingsState, viewModel) {
        MultiActionLambda(7, viewModel, settingsState)
    }
    // The write and unbind handlers share one class and differ only in the final integer argument.
    val onWriteClickFunction = remember(settingsState, viewModel, context) {
        AccountSettingsClickAction(
            viewModel,
            context,
            settingsState,
            0
        )
    }
    val onUnbindClickFunction = remember(settingsState, viewModel, context) {
        AccountSettingsClickAction(viewModel, context, settingsState, 1)
    }

    BindingsCard(
        bindings = bindings,
        isLoading = isLoading,
        onToggle = onToggle,
        onWriteClick = onWriteClickFunction,
        onUnbind = onUnbindClickFunction,
    )
}
