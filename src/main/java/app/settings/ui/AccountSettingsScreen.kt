package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixtevel.android.ui.settings.AccountSettingsViewModel

/** Route settings/account: nickname, bound accounts (unbind), and the way to delete the account. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountSettingsScreen(onBack: () -> Unit, onDeleteAccount: () -> Unit, viewModel: AccountSettingsViewModel?) {
    val vm = viewModel ?: hiltViewModel()
    val state by vm.uiState.collectAsState()
    var editing by remember { mutableStateOf<String?>(null) }
    Column {
        TopAppBar(title = { Text("账号设置") }, navigationIcon = { TextButton(onClick = onBack) { Text("返回") } })
        Row(Modifier.fillMaxWidth().clickable { editing = state.nickname }.padding(16.dp)) {
            Text("昵称", Modifier.weight(1f))
            Text(state.nickname.ifBlank { "未设置昵称" }, color = Color.Gray)
        }
        listOf("wechat" to "微信", "qq" to "QQ", "weibo" to "微博").forEach { (provider, name) ->
            val bound = provider in state.identities
            Row(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(name, Modifier.weight(1f))
                if (bound) TextButton(onClick = { vm.unlinkProvider(provider) }) { Text("解绑$name") } else Text("未绑定", color = Color.Gray)
            }
        }
        state.errorMessage?.let { Text(it, color = Color.Red, modifier = Modifier.padding(16.dp)) }
        TextButton(onClick = onDeleteAccount, modifier = Modifier.padding(16.dp)) { Text("注销账号", color = Color.Red) }
    }
    editing?.let { text ->
        AlertDialog(
            onDismissRequest = { editing = null },
            title = { Text("修改昵称") },
            text = { OutlinedTextField(value = text, onValueChange = { editing = it }, singleLine = true) },
            confirmButton = { TextButton(onClick = { vm.updateNickname(text.trim()); editing = null }) { Text("保存") } },
            dismissButton = { TextButton(onClick = { editing = null }) { Text("取消") } },
        )
    }
}
