/*
 * Shows a gallery icon button in the top bar only while a photo URI is set and the recognition
 * state is not SuccessState. Tapping it invokes an ImagePickAction built from the context, the
 * permission-dialog flag, the launcher and the value 1.
 */
package app.food

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoLibrary
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.activity.result.ActivityResultLauncher

/** 拍照页面顶部栏操作：已有照片且尚未识别成功时显示的按钮 */
@Composable
internal fun RowScope.CaptureTopBarAction(
    context: Context,
    viewModel: ActivityResultLauncher<Uri>,
    uriState: State<Uri?>,
    recognitionState: State<FoodAnalysis>,
    showPermissionDialog: MutableState<Boolean>
) {
    // A null URI or a SuccessState hides the button. Any other FoodAnalysis state, such as
    // ErrorState or LowConfidenceState, shows it once a photo exists.
    if (uriState.value != null && recognitionState.value !is SuccessState) {
        // Keyed on context and the launcher only, so the action is rebuilt just when one of those
        // changes, not on every recomposition.
        val pickImage = remember(context, viewModel) {
            ImagePickAction(
                context,
                showPermissionDialog,
                viewModel,
                1
            )
        }
        IconButton(
            onClick = { pickImage() },
            content = { Icon(Icons.Default.PhotoLibrary, contentDescription = "相册") }
        )
    }
}
