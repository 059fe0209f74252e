/*
 * Toggles one third-party account link when invoked as a click callback: if the current identities
 * already contain the provider it unlinks it, otherwise it starts binding with the Activity found
 * under the context.
 */
package app.settings.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.ixtevel.android.ui.settings.AccountSettingsViewModel

// index 0 handles QQ, any other value handles Weibo
class BindAccountAction(
    private val viewModel: AccountSettingsViewModel,
    private val context: Context,
    private val uiState: androidx.compose.runtime.State<AccountSettingsUiState>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // A null identities list counts as unlinked, since the safe call then yields null and
            // only true leads to unlinking.
            0 -> if (uiState.value.identities?.any { it.provider == "qq" } == true) {
                viewModel.unlinkProvider("qq")
            } else {
                // If no Activity is found in the wrapper chain, the tap silently does nothing.
                val activity = context.findActivity() ?: return
                viewModel.bindQQ(activity)
            }
            else -> if (uiState.value.identities?.any { it.provider == "weibo" } == true) {
                viewModel.unlinkProvider("weibo")
            } else {
                val activity = context.findActivity() ?: return
                viewModel.bindWeibo(activity)
            }
        }
    }
}

/** The activity this context is, or wraps (a composable's LocalContext may be a wrapper). */
fun Context.findActivity(): Activity? = generateSequence(this) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? Activity }
