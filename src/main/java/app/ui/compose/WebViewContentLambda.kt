/*
 * Embeds a WebView that fills the available space inside the given padding. Creating the view and
 * later updates are handed to CreateWebViewLambda and WebViewUpdateLambda, both built from the
 * same url.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.webview.CreateWebViewLambda
import app.ui.webview.WebViewUpdateLambda

internal class WebViewContentLambda(
    private val url: String,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // AndroidView runs the factory once when the view is created and runs the update on
        // recompositions, so a changed url reaches an existing view only through the update.
        AndroidView(
            factory = CreateWebViewLambda(url),
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            update = WebViewUpdateLambda(url),
        )
    }
}
