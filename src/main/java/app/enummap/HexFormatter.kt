@file:JvmName("HexFormatter")

package app.enummap

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixtevel.android.ui.settings.DeleteAccountViewModel

/** Route settings/delete_account: the 7-day notice and the typed word "注销"; once deleted, [onDeleted] (to auth/login). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun formatScreen(onBack: () -> Unit, onDeleted: () -> Unit, viewModel: DeleteAccountViewModel?) {
    val vm = viewModel ?: hiltViewModel()
    val state by vm.uiState.collectAsState()
    LaunchedEffect(state.isSuccess) { if (state.isSuccess) onDeleted() }
    Column {
        TopAppBar(title = { Text("注销账号") }, navigationIcon = { TextButton(onClick = onBack) { Text("返回") } })
        Column(Modifier.padding(16.dp)) {
            Text("注销后账号数据将在7天后永久删除，期间重新登录可撤销注销。")
            OutlinedTextField(value = state.confirmText, onValueChange = vm::onConfirmTextChanged, placeholder = { Text("请输入“注销”") }, singleLine = true)
            state.errorMessage?.let { Text(it, color = Color.Red) }
            Button(onClick = vm::validateAndDelete, enabled = !state.isLoading) { Text("确认注销") }
        }
    }
}
