package app.settings.ui

import com.ixtevel.android.ui.settings.DeleteAccountViewModel

/** The confirm button of the delete-account screen's last dialog (kind 1): leaves through [onLogout]. */
class DeleteAccountAction2(val viewModel: DeleteAccountViewModel, val onLogout: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = onLogout()
}
