/*
 * Handles two kinds of callback for the capture view model. Kind 0 saves a FoodEntry together with
 * the current image in the view model's scope. Any other kind treats its argument as a progress
 * message.
 */
package app.food

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.food.FoodCaptureViewModel
import kotlinx.coroutines.launch

class FoodCaptureCallback(
    val kind: Int,
    val viewModel: FoodCaptureViewModel,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val entry = arg as FoodEntry
                // The image URI is read when the callback is invoked, before the launch, and may
                // be null.
                val imageUri = viewModel.imageUri.value as Uri?
                viewModel.viewModelScope.launch(
                    block = { AppActionLambda(viewModel, entry, imageUri, 0).invoke(this) },
                )
            }
            else -> {
                // Progress messages select the matching analysis state.
                val msg = arg as String
                viewModel.statusText.value = msg
                val state = viewModel.analysisState
                // Checks run in order and the first match wins; a message matching none still
                // updates statusText but leaves analysisState unchanged.
                when {
                    // A new CompressStatus is made on each match, while the other three states are
                    // shared single instances.
                    msg.contains("\u538b\u7f29") -> state.value = CompressStatus()
                    msg.contains("\u4e0a\u4f20") -> state.value = UploadingState.INSTANCE
                    msg.contains("\u8bc6\u522b") -> state.value = EmptyState.INSTANCE
                    msg.contains("\u4f30\u7b97") -> state.value = CancelledState.INSTANCE
                }
            }
        }
    }
}
