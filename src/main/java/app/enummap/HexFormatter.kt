@file:JvmName("HexFormatter")

package app.enummap

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.DeleteAccountContent
import com.ixtevel.android.ui.settings.DeleteAccountViewModel

/** Route settings/delete_account: the 7-day notice, then the phone's code or the typed word "注销"; once deleted, [onDeleted] (to auth/login). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun formatScreen(onBack: () -> Unit, onDeleted: () -> Unit, viewModel: DeleteAccountViewModel?) {
    val vm = viewModel ?: hiltViewModel()
    val state = vm.uiState.collectAsState()
    val scroll = rememberScrollState()
    Scaffold(topBar = { TopAppBar(title = { Text("注销账号") }, navigationIcon = { TextButton(onClick = onBack) { Text("返回") } }) }) { padding ->
        DeleteAccountContent(scroll, state, vm, onDeleted)(padding)
    }
}
