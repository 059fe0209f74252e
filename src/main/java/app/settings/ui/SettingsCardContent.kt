/*
 * Wraps caller-supplied content in a plain Column so that it runs with a ColumnScope receiver.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun SettingsCardContent(content: @Composable ColumnScope.() -> Unit) {
    Column {
        content()
    }
}
