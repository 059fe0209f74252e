package app.settings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ixtevel.android.ui.settings.SettingsViewModel

@Composable
private fun LazyItemScope.SettingsItemContent(
    index: Int,
    viewModel: SettingsViewModel,
    onNavigate: (SettingsView) -> Unit,
    uiState: androidx.compose.runtime.State<SettingsUiState>,
) {
    // Only index 0 shows the device card; every other index, including negative ones, falls
    // through to AboutCard.
    when (index) {
        0 -> DeviceAndAdvancedCard(
            voiceBroadcast = uiState.value.voiceBroadcast,
            callbacks = remember(viewModel) { SettingsActions(viewModel, 4) },
            onNavigate = onNavigate,
        )
        else -> AboutCard(
            loggedIn = uiState.value.isLoggedIn,
            logUploadEnabled = uiState.value.logUploadEnabled,
            callbacks = remember(viewModel) { SettingsActions(viewModel, 5) },
            onNavigate = onNavigate,
        )
    }
}
