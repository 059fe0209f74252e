/*
 * Lays out a camera icon, an 8 dp gap and a fixed label in the caller's RowScope, for use as a
 * button's row content.
 */
package app.food

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 开始拍照按钮内容
 */
internal object CameraButtonContent {

    @Composable
    operator fun invoke(scope: RowScope) {
        scope.apply {
            // The icon has no content description; the label beside it carries the text.
            Icon(Icons.Default.CameraAlt, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text("开始拍照")
        }
    }
}
