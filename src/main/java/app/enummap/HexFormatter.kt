@file:JvmName("HexFormatter")

package app.enummap

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.DeleteAccountContent
import app.settings.ui.DeleteAccountTopBar
import com.ixtevel.android.ui.settings.DeleteAccountViewModel

/** Route settings/delete_account: the 7-day notice, then the phone's code or the typed word "注销"; once deleted, [onDeleted] (to auth/login). */
@Composable
fun formatScreen(onBack: () -> Unit, onDeleted: () -> Unit, viewModel: DeleteAccountViewModel?) {
    val vm = viewModel ?: hiltViewModel()
    val state = vm.uiState.collectAsState()
    val scroll = rememberScrollState()
    Scaffold(topBar = { DeleteAccountTopBar(onBack).invoke(currentComposer, 0) }) { padding ->
        DeleteAccountContent(scroll, state, vm, onDeleted)(padding)
    }
}
