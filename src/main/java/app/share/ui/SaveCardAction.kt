package app.share.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.layer.GraphicsLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The save button: once the preview is ready, captures the shown card and saves it to the album, with the overlay up meanwhile. */
class SaveCardAction(
    private val scope: CoroutineScope,
    private val isPreviewReady: MutableState<Boolean>,
    private val layer: GraphicsLayer,
    private val context: Context,
    private val showOverlay: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (!isPreviewReady.value) return
        scope.launch {
            showOverlay.value = true
            try {
                WorkoutSharePreviewUi.layerToBitmap(layer)?.let { WorkoutSharePreviewUi.saveBitmap(context, it) }
            } finally {
                showOverlay.value = false
            }
        }
    }
}
