/*
 * Fills the capture screen. With no image it shows EmptyStateView. With an image it builds three
 * remembered callbacks and hands them, with the current result, text and status, to
 * FoodAnalyzeContent. The capture callback resets the view model's image, result, analysis state,
 * status text and loading flag. It then makes a new capture URI, keeps it in showPicker and
 * launches the camera launcher with it. Because each value is read from a State, a change to any
 * of them recomposes this content.
 */
package app.food

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.activity.result.ActivityResultLauncher
import com.ixtevel.android.food.FoodCaptureViewModel

class FoodCaptureContent(
    val onRetry: () -> Unit,
    val viewModel: FoodCaptureViewModel,
    val context: Context,
    val navigator: ActivityResultLauncher<Uri>,
    val imageUri: State<Uri?>,
    val result: State<FoodAnalysis?>,
    val text: State<String>,
    val status: State<FoodRecognizeResult?>,
    val showPicker: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // This branch uses the constructor's onRetry; the else branch shadows it with a local
            // one.
            if (imageUri.value == null) {
                EmptyStateView(onRetry)
            } else {
                val localContext = context
                val localNavigator = navigator
                // Keyed on the view model, context and launcher, so the lambda is rebuilt only
                // when one of those changes.
                val onCapture: () -> Unit = remember(viewModel, localContext, localNavigator) {
                    {
                        viewModel.imageUri.value = null
                        viewModel.result.value = null
                        viewModel.analysisState.value = IdleState.INSTANCE
                        viewModel.statusText.value = "\u51c6\u5907\u4e2d..."
                        viewModel.loading.value = false
                        // The new URI is stored before launching, and a null result from
                        // createCaptureUri skips the launch entirely.
                        showPicker.value = createCaptureUri(localContext)
                        (showPicker.value as Uri?)?.let { uri ->
                            localNavigator.launch(uri)
                        }
                    }
                }
                // Re-sends the current image to onPhotoCaptured and does nothing while imageUri is
                // null.
                val onRetry = remember(viewModel) {
                    { viewModel.imageUri.value?.let(viewModel::onPhotoCaptured); Unit }
                }
                val onSaveEntry = remember(viewModel) {
                    // Kind 0 makes this callback save a FoodEntry; it is passed to
                    // FoodAnalyzeContent as onStatusUpdate.
                    FoodCaptureCallback(0, viewModel)
                }
                FoodAnalyzeContent(
                    imageUri = imageUri.value!!,
                    result = result.value,
                    statusText = text.value,
                    analysisState = status.value,
                    onRetry = onRetry,
                    onCapture = onCapture,
                    onStatusUpdate = onSaveEntry,
                )
            }
        }
    }
}
