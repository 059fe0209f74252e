/*
 * Chooses the content of one settings list row by index: 0 shows the device and advanced card, any
 * other index shows the about card. Both cards read the current settings state and pass their
 * toggles to SettingsActionCallback with a fixed action number.
 */
package app.settings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.auth.ui.RouteNavigationAction
import com.ixtevel.android.ui.settings.SettingsViewModel
import app.settings.ui.SettingsActionCallback

@Composable
internal fun LazyItemScope.SettingsItemContent(
    index: Int,
    viewModel: SettingsViewModel,
    onNavigate: (String) -> Unit,
    uiState: androidx.compose.runtime.State<SettingsUiState>,
) {
    when (index) {
        0 -> SettingsCard {
            DeviceAndAdvancedCardContent(
                onItemClick = { RouteNavigationAction(onNavigate, it).invoke() },
                voiceBroadcastEnabled = uiState.value.voiceBroadcast,
                onVoiceBroadcastChange = remember(viewModel) { SettingsActionCallback(viewModel, 4) },
            )
        }
        else -> AboutCard(
            showDiagnostics = uiState.value.isLoggedIn,
            diagnosticsEnabled = uiState.value.logUploadEnabled,
            onDiagnosticsToggle = remember(viewModel) { SettingsActionCallback(viewModel, 5) },
            onItemClick = onNavigate,
        )
    }
}
