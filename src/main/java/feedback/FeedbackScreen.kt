/*
 * Hosts two settings routes: a feedback form and a titled web page. The form keeps its three text
 * fields in remembered state and takes its status from FeedbackViewModel's formState. The button
 * is disabled while the status is SubmittingStatus, and SentStatus pops back through onBack.
 * FeedbackAction gets the view model, the context and all three field states, so it reads their
 * values when clicked.
 */
@file:JvmName("FeedbackScreen")

package feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import app.ui.compose.ScreenContentLambda
import app.ui.compose.WebViewContentLambda
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.FeedbackAction
import app.settings.ui.FeedbackBodyField
import app.settings.ui.FeedbackTextFieldContent
import app.settings.ui.FeedbackTopBarLambda
import app.settings.ui.SubmitButtonContent
import androidx.compose.runtime.currentComposer
import com.ixtevel.android.ui.settings.FeedbackViewModel
import settings.SentStatus
import settings.SubmittingStatus

/** Route settings/feedback: the feedback form; once sent, goes back. */
@Composable
fun show(onBack: () -> Unit, viewModel: FeedbackViewModel?) {
    // A passed-in view model wins; otherwise Hilt supplies one from the nearest
    // ViewModelStoreOwner.
    val vm = viewModel ?: hiltViewModel()
    val context = LocalContext.current
    // The field texts are remembered, not saved. They survive recomposition but not the activity
    // being recreated.
    val content = remember { mutableStateOf(TextFieldValue()) }
    val wechat = remember { mutableStateOf(TextFieldValue()) }
    val qq = remember { mutableStateOf(TextFieldValue()) }
    // Kept as a State rather than just its value, so SubmitButtonContent can read the latest
    // status itself.
    val stateHolder = vm.formState.collectAsState()
    val state by stateHolder
    // Keyed on state, so the effect restarts on each change and runs onBack as soon as SentStatus
    // arrives.
    LaunchedEffect(state) { if (state == SentStatus) onBack() }
    Scaffold(topBar = { FeedbackTopBarLambda(onBack).invoke(currentComposer, 0) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp)) {
            FeedbackBodyField(content)
            with(FeedbackTextFieldContent(wechat)) { invoke() }
            // Only the QQ field uses the local ContactField: single line, full width, with the
            // hint as its placeholder.
            ContactField(qq, "QQ号（可选）")
            Button(
                onClick = FeedbackAction(vm, context, content, wechat, qq),
                enabled = state != SubmittingStatus,
                modifier = Modifier.fillMaxWidth(),
            ) { with(SubmitButtonContent(stateHolder)) { invoke() } }
        }
    }
}

/** Route settings/webview: the page at [url] (terms, privacy) under [title]. */
@Composable
fun showWebPage(url: String, title: String, onBack: () -> Unit) {
    Scaffold(topBar = { ScreenContentLambda(0, title, onBack).invoke(currentComposer, 0) }) { padding -> WebViewContentLambda(url)(padding) }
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
