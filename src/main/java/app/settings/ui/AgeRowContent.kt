/*
 * Shows a non-null age with the 岁 suffix in gray; null shows 未填写生日.
 */
package app.settings.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun AgeRowContent(age: Int?) {
    Text(age?.let { "${it}岁" } ?: "未填写生日", color = Color.Gray)
}
