/*
 * Shows a gray trailing label in a settings row. A value of 72 gives "72次/分", and null gives the
 * birthday-not-filled text.
 */
package app.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class NumericSettingsRowContent(
    val value: Int?,
) {
    @Composable
    operator fun RowScope.invoke() {
        val suffix = value?.let { "${it}次/分" } ?: "未填写生日"
        Text(
            text = suffix,
            color = Color.Gray
        )
    }
}
