package app.settings.ui

import android.content.Context
import com.ixtevel.android.ui.settings.AccountSettingsViewModel

// index 0 handles QQ, any other value handles Weibo
private class BindAccountAction(
    private val viewModel: AccountSettingsViewModel,
    private val context: Context,
    private val uiState: androidx.compose.runtime.State<AccountSettingsUiState>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // A null identities list counts as no linked provider, so the bind flow runs rather
            // than linkProvider.
            0 -> if (uiState.value.identities?.any { it.provider == "qq" } == true) {
                viewModel.linkProvider("qq")
            } else {
                // With no activity reachable from context the tap does nothing.
                val activity = context.findActivity() ?: return
                viewModel.bindQQ(activity)
            }
            else -> if (uiState.value.identities?.any { it.provider == "weibo" } == true) {
                viewModel.linkProvider("weibo")
            } else {
                val activity = context.findActivity() ?: return
                viewModel.bindWeibo(activity)
            }
        }
    }
}
