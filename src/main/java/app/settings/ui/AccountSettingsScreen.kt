package app.settings.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import com.ixtevel.android.ui.settings.ChangePhoneViewModel

/** Route settings/account: nickname, bound accounts (unbind), and the way to delete the account. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountSettingsScreen(onBack: () -> Unit, onDeleteAccount: () -> Unit, viewModel: AccountSettingsViewModel?) {
    val vm = viewModel ?: hiltViewModel()
    val uiState = vm.uiState.collectAsState()
    val state by uiState
    val context = LocalContext.current
    var editing by remember { mutableStateOf<String?>(null) }
    var changingPhone by remember { mutableStateOf(false) }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        TopAppBar(title = { Text("账号设置") }, navigationIcon = { TextButton(onClick = onBack) { Text("返回") } })
        Row(Modifier.fillMaxWidth().clickable { editing = state.nickname }.padding(16.dp)) {
            Text("昵称", Modifier.weight(1f))
            Text(state.nickname.ifBlank { "未设置昵称" }, color = Color.Gray)
        }
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let(vm::uploadAvatar) }
        Row(Modifier.fillMaxWidth().clickable(onClick = PermissionAction(picker, 0)).padding(16.dp)) {
            Text("头像", Modifier.weight(1f))
            Text(if (state.avatarUrl.isNullOrEmpty()) "未设置" else "已设置", color = Color.Gray)
        }
        Row(Modifier.fillMaxWidth().clickable { changingPhone = true }.padding(16.dp)) {
            Text("手机号", Modifier.weight(1f))
            Text(state.phoneDisplay ?: "未绑定", color = Color.Gray)
        }
        listOf("wechat" to "微信", "qq" to "QQ", "weibo" to "微博").forEach { (provider, name) ->
            val bound = state.identities.any { it.provider == provider }
            // QQ and Weibo bind or unbind through BindAccountAction; WeChat's answer comes back through its entry activity.
            val onClick = when (provider) {
                "qq" -> BindAccountAction(vm, context, uiState, 0)
                "weibo" -> BindAccountAction(vm, context, uiState, 1)
                else -> if (bound) { { vm.unlinkProvider(provider) } } else vm::bindWeChat
            }
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(name, Modifier.weight(1f))
                TextButton(onClick = onClick) { Text(if (bound) "解绑$name" else "绑定$name") }
            }
        }
        state.errorMessage?.let { Text(it, color = Color.Red, modifier = Modifier.padding(16.dp)) }
        TextButton(onClick = onDeleteAccount, modifier = Modifier.padding(16.dp)) { Text("注销账号", color = Color.Red) }
    }
    if (changingPhone) {
        val phoneVm = viewModel { ChangePhoneViewModel(vm.authService) }
        ChangePhoneSheet(state.phoneDisplay, state.phoneDisplay != null, { changingPhone = false }, { changingPhone = false; vm.loadProfile() }, phoneVm)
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
