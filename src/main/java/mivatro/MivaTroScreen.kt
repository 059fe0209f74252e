/*
 * Holds the consent gate and the legal document viewer. The gate is a full-screen column with a
 * heading, a notice that scrolls, and a row of decline and agree buttons. Both buttons only call
 * back, so recording consent or leaving is up to the caller. The viewer puts a top bar over a web
 * view of the url, inside the scaffold's padding.
 */
@file:JvmName("MivaTroKt")

package mivatro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.WebViewContentLambda

/** The consent gate: the user agrees to the terms and privacy policy (version 2) or leaves. */
@Composable
fun mivaTroScreen(onAgree: () -> Unit, onDecline: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text("用户协议与隐私政策", style = MaterialTheme.typography.headlineSmall)
        // weight(1f) gives the notice whatever height the heading and buttons leave.
        // verticalScroll lets long text scroll inside that space instead of pushing the buttons
        // off screen.
        Text(
            "欢迎使用！在使用前，请仔细阅读《用户协议》和《隐私政策》。我们会按照其中的约定收集和使用您的训练、饮食与账号信息，" +
                "用于记录运动、同步资料和提供服务。点击“同意”即表示您已阅读并同意上述条款。",
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
        )
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Equal weights split the row evenly between the two buttons.
            OutlinedButton(onClick = onDecline, modifier = Modifier.weight(1f)) { Text("不同意") }
            Button(onClick = onAgree, modifier = Modifier.weight(1f)) { Text("同意") }
        }
    }
}

/** A legal document (terms or privacy policy) opened from a link: its bar and the web view. */
@Composable
fun legalDocumentContent(title: String, url: String, onBack: () -> Unit) {
    Scaffold(topBar = { LegalDocumentContent(title, onBack).invoke(currentComposer, 0) }) { padding -> WebViewContentLambda(url)(padding) }
}
