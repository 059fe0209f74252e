@file:JvmName("FeedbackScreen")

package feedback

import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.FeedbackAction
import app.settings.ui.FeedbackBodyField
import com.ixtevel.android.ui.settings.FeedbackViewModel
import settings.SentStatus
import settings.SubmittingStatus

/** Route settings/feedback: the feedback form; once sent, goes back. */
@Composable
fun show(onBack: () -> Unit, viewModel: FeedbackViewModel?) {
    val vm = viewModel ?: hiltViewModel()
    val context = LocalContext.current
    val content = remember { mutableStateOf(TextFieldValue()) }
    val wechat = remember { mutableStateOf(TextFieldValue()) }
    val qq = remember { mutableStateOf(TextFieldValue()) }
    val state by vm.formState.collectAsState()
    LaunchedEffect(state) { if (state == SentStatus) onBack() }
    BackScaffold("意见反馈", onBack) { modifier ->
        Column(modifier.padding(16.dp)) {
            FeedbackBodyField(content)
            ContactField(wechat, "微信号（可选）")
            ContactField(qq, "QQ号（可选）")
            Button(
                onClick = FeedbackAction(vm, context, content, wechat, qq),
                enabled = state != SubmittingStatus,
                modifier = Modifier.fillMaxWidth(),
            ) { Text("提交") }
        }
    }
}

/** Route settings/webview: the page at [url] (terms, privacy) under [title]. */
@Composable
fun showWebPage(url: String, title: String, onBack: () -> Unit) {
    BackScaffold(title, onBack) { modifier ->
        AndroidView(
            factory = { WebView(it).apply { loadUrl(url) } },
            modifier = modifier.fillMaxSize(),
            update = { if (it.url != url) it.loadUrl(url) },
        )
    }
}

@Composable
private fun ContactField(state: MutableState<TextFieldValue>, hint: String) {
    OutlinedTextField(
        value = state.value,
        onValueChange = { state.value = it },
        placeholder = { Text(hint) },
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BackScaffold(title: String, onBack: () -> Unit, content: @Composable (Modifier) -> Unit) {
    Scaffold(topBar = {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
            },
        )
    }) { padding -> content(Modifier.padding(padding)) }
}
