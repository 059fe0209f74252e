package app.ui.webview

import android.content.Context
import android.webkit.WebView

/** Builds the web view screen's WebView and starts loading [url]. */
class CreateWebViewLambda(private val url: String) : (Context) -> WebView {
    override fun invoke(context: Context): WebView = WebView(context).also { it.loadUrl(url) }
}
