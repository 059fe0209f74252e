package app.ui.webview

import android.webkit.WebView

/** On recomposition, loads [url] again only when the view shows another page. */
class WebViewUpdateLambda(private val url: String) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        if (view.url != url) view.loadUrl(url)
    }
}
