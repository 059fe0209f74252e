/*
 * Draws the account settings page and its dialogs. AccountSettingsScreen reads the view model's UI
 * state and lays out the cards in a lazy column. It keeps two pieces of local state that decide
 * whether the nickname dialog or the change-phone sheet is drawn on top. The smaller composables
 * below are the shared building blocks: SettingsCard gives every card its white rounded frame, and
 * SettingRow and BindingRow draw the tappable rows inside it. Actions go back to the view model
 * through the callbacks passed down.
 */
package app.settings.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.history.MultiActionLambda
import com.ixtevel.android.auth.AuthService
import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import com.ixtevel.android.ui.settings.ChangePhoneViewModel

/**
 * Route settings/account: the profile card (avatar, nickname, phone), the bindings card and the
 * danger card (delete account, log out), each drawn by its card content.
 */
@Composable
fun AccountSettingsScreen(onBack: () -> Unit, onDeleteAccount: () -> Unit, viewModel: AccountSettingsViewModel?) {
    // A view model that is passed in is used as it is; otherwise Hilt supplies one for the current
    // ViewModelStoreOwner.
    val vm = viewModel ?: hiltViewModel()
    // The State object itself is kept because AccountSettingsItemContent takes the State, not a
    // snapshot of its value.
    val uiState = vm.uiState.collectAsState()
    val state by uiState
    val context = LocalContext.current
    // Null hides the nickname dialog. A string both shows the dialog and is the text it starts
    // from.
    var editing by remember { mutableStateOf<String?>(null) }
    var changingPhone by remember { mutableStateOf(false) }
    // The photo picker hands back null when the user cancels, and then nothing is uploaded.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let(vm::uploadAvatar) }
    Scaffold(topBar = { SettingsTopBar("账号设置", onBack) }) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item {
                // A nickname tap copies the current nickname into editing, which opens the dialog
                // below. A phone tap opens the change-phone sheet.
                ProfileCard(state.avatarUrl, state.nickname, state.phoneDisplay, PermissionAction(picker, 0), { editing = state.nickname }, { changingPhone = true })
            }
            item { AccountSettingsItemContent(uiState, vm, context) }
            // The error row exists only while errorMessage is non-null, so clearing it in the view
            // model removes the item.
            state.errorMessage?.let { item { ErrorMessageView(it) } }
            item { DangerCard(onDeleteAccount, MultiActionLambda(8, vm, onBack)) }
        }
    }
    // The sheet is drawn after the Scaffold so it lies over the page content.
    if (changingPhone) {
        // The factory runs only when this owner has no stored ChangePhoneViewModel yet, and it
        // gives the new one the account view model's authService.
        val phoneVm = viewModel { ChangePhoneViewModel(vm.authService) }
        // On success the sheet closes and the profile reloads so the new phone number shows. A
        // null phoneDisplay tells the sheet there is no phone yet.
        ChangePhoneSheet(state.phoneDisplay, state.phoneDisplay != null, { changingPhone = false }, { changingPhone = false; vm.loadProfile() }, phoneVm)
    }
    editing?.let { EditNicknameDialog(it, { editing = null }, { nickname -> vm.updateNickname(nickname); editing = null }) }
}

/** Asks for a new nickname, starting from [nickname]; [onConfirm] gets it trimmed. */
@Composable
fun EditNicknameDialog(nickname: String, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    // The initial nickname is read only once, so later changes to nickname do not reset what the
    // user has typed while the dialog is open. Typing "  Tim " and saving passes "Tim".
    var text by remember { mutableStateOf(nickname) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("修改昵称") },
        text = { OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true) },
        confirmButton = { TextButton(onClick = { onConfirm(text.trim()) }) { Text("保存") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

/** Avatar, nickname and phone rows of the account screen. */
@Composable
fun ProfileCard(avatarUrl: String?, nickname: String, phone: String?, onEditAvatar: () -> Unit, onEditNickname: () -> Unit, onEditPhone: () -> Unit) {
    SettingsCard { ProfileCardContent(avatarUrl, nickname, phone, onEditAvatar, onEditNickname, onEditPhone) }
}

/** QQ and Weibo rows bind or unbind through BindAccountAction (0 QQ, 1 Weibo). */
typealias AccountSettingsClickAction = BindAccountAction

@Composable
internal fun SettingsCard(content: @Composable ColumnScope.() -> Unit) {
    // Every card is full width with 16 dp corners and a white surface, whatever the theme's card
    // color is.
    Card(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = content,
    )
}

/** A card row: [title], its [value], an optional [action] word and [extraContent] (the avatar). */
@Composable
fun SettingRow(title: String, value: String, action: String? = null, onClick: () -> Unit, extraContent: (@Composable () -> Unit)? = null) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weighted title takes the free width and pushes the value and the action word to the
        // end.
        Text(title, Modifier.weight(1f), fontSize = 16.sp)
        extraContent?.let { it(); Spacer(Modifier.width(8.dp)) }
        Text(value, color = Color.Gray, fontSize = 14.sp)
        action?.let { Text(it, Modifier.padding(start = 8.dp), color = Color(0xFF2196F3), fontSize = 14.sp) }
    }
}

/** A bindings card row: a tap binds the account, or unbinds it once [bound]. */
@Composable
fun BindingRow(title: String, subtitle: String, bound: Boolean, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, fontSize = 16.sp)
            Text(subtitle, color = Color.Gray, fontSize = 13.sp)
        }
        Text(if (bound) "解绑" else "绑定", color = if (bound) Color.Red else Color(0xFF2196F3), fontSize = 14.sp)
    }
}

/** The WeChat ([onToggle]), QQ ([onWriteClick]) and Weibo ([onUnbind]) rows of [bindings]. */
@Composable
fun BindingsCard(bindings: List<AuthService.Identity>, isLoading: Boolean, onToggle: () -> Any?, onWriteClick: () -> Unit, onUnbind: () -> Unit) {
    // A provider counts as bound only if some identity has exactly that provider string. With no
    // bindings at all, every row shows the bind label.
    val bound = { provider: String -> bindings.any { it.provider == provider } }
    SettingsCard {
        // BindingsCardContent returns a ColumnScope lambda, so it is called with this card's
        // scope.
        BindingsCardContent(isLoading, bound("wechat"), bindings, { onToggle() }, bound("qq"), onWriteClick, bound("weibo"), onUnbind)(this)
    }
}

/** Delete account and log out. */
@Composable
fun DangerCard(onDeleteClick: () -> Unit, onLogoutClick: () -> Any?) {
    // The wrapper drops whatever onLogoutClick returns, so it fits a () -> Unit slot.
    SettingsCard { DangerCardContent(onDeleteClick, { onLogoutClick() }, Color.Red) }
}
