/*
 * Builds the pointer-input block for a horizontal drag; running it calls
 * detectHorizontalDragGestures with a start handler, a per-move handler and an end handler. All
 * three are built from the same items list. longState is shared by the start and move handlers,
 * sharedFloatState by the move and end handlers, and dragFloatState reaches only the move handler.
 * The detector calls start, then the move handler for each drag delta, then end, so the handlers
 * coordinate only through these shared states.
 */
package app.auth.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import app.auth.ui.DragResetHandler
import app.auth.ui.SliderValueCallback
import app.auth.ui.DragGestureHandler

// kind selects the variant of the drag callbacks that handle the gesture
// The drag callbacks are Java classes of raw function types: cast to the types the detector takes.
@Suppress("UNCHECKED_CAST")
class HorizontalDragSuspend(
    val items: List<Any?>,
    val longState: MutableLongState,
    val onDragFinished: (Any?, Any?) -> Unit,
    val density: Density,
    val sharedFloatState: MutableFloatState,
    val dragFloatState: MutableFloatState,
    val kind: Int,
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(p1: PointerInputScope) {
        when (kind) {
            // Both branches are the same except for the variant number given to each handler; any
            // kind other than 0 gets variant 1, so kind 2 behaves like kind 1.
            0 -> p1.detectHorizontalDragGestures(
                onDragStart = DragResetHandler(items, longState, 0) as (Offset) -> Unit,
                onDragEnd = SliderValueCallback(onDragFinished, density, items, sharedFloatState, 0) as () -> Unit,
                onHorizontalDrag = DragGestureHandler(
                    density,
                    items,
                    dragFloatState,
                    sharedFloatState,
                    longState,
                    0
                ) as (PointerInputChange, Float) -> Unit
            )

            else -> p1.detectHorizontalDragGestures(
                onDragStart = DragResetHandler(items, longState, 1) as (Offset) -> Unit,
                onDragEnd = SliderValueCallback(onDragFinished, density, items, sharedFloatState, 1) as () -> Unit,
                onHorizontalDrag = DragGestureHandler(
                    density,
                    items,
                    dragFloatState,
                    sharedFloatState,
                    longState,
                    1
                ) as (PointerInputChange, Float) -> Unit
            )
        }
    }
}
