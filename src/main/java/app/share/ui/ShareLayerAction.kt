/*
 * One callback type serves two roles, chosen by kind. It can be the draw-with-content block of a
 * pager page, or a forwarder that tags a set entry with an index. Both target and the argument are
 * cast at call time, so pairing a kind with the wrong target type throws ClassCastException.
 */
package app.share.ui

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import com.ixtevel.android.model.SetLogEntry
import app.auth.ui.ActionDispatcher

// kind 0: records and draws the layer at index; otherwise forwards a set entry with its index
internal class ShareLayerAction(
    val target: Any,
    val index: Int,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val layers = target as ArrayList<GraphicsLayer>
                val scope = p1 as ContentDrawScope
                with(scope) {
                    // The layer is re-recorded on every draw pass, before drawLayer paints it, so
                    // what is shown always matches the latest recording. Reversing the two steps
                    // would paint the previous frame's content.
                    layers[index].record(
                        block = { ActionDispatcher(
                            scope,
                            8
                        ).invoke(this) }
                    )
                }
                scope.drawLayer(layers[index])
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onEntry = target as Function2<Int, SetLogEntry, Unit>
                val entry = p1 as SetLogEntry
                // The index is passed first so one shared two-argument callback can tell which row
                // each entry came from.
                onEntry(index, entry)
            }
        }
    }
}
