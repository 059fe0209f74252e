/*
 * Turns one captured value plus an opcode into a single-argument function, so one class can serve
 * as several unrelated callbacks: a horizontal offset, closing a channel, showing a dashboard
 * widget, describing a serial element, returning a map view, copying annotations, starting an
 * avatar upload, drawing content, or recording a workout set. Each call casts the captured value,
 * and sometimes the argument, to the types its branch expects. A captured value that does not
 * match its opcode fails with a ClassCastException when invoked.
 */
package app.auth.ui

import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardWidget
import app.dashboard.WidgetType
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import app.support.CoroutineTask
import com.amap.api.maps2d.MapView
import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.ui.dashboard.DashboardViewModel
import com.ixtevel.android.ui.settings.AccountSettingsViewModel
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel
import kotlin.math.roundToInt
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class ActionDispatcher(
    val captured: Any?,
    val opcode: Int
) : (Any?) -> Any? {

    /**
     * Instances built through this constructor always take the channel-closing branch; options is
     * not kept.
     */
    constructor(closer: SendChannel<*>, options: Any?) : this(captured = closer, opcode = 1)

    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                val offsetX = captured as MutableFloatState
                // Only the x axis moves, rounded to the nearest pixel, e.g. 12.6f gives
                // IntOffset(13, 0).
                return IntOffset(offsetX.floatValue.roundToInt(), 0)
            }
            1 -> {
                val closer = captured as SendChannel<*>
                // Closing with a null cause is a normal close rather than a failure.
                closer.close(null)
                return Unit
            }
            2 -> {
                val vm = captured as DashboardViewModel
                val type = p1 as WidgetType
                val state = vm.uiState
                // Retry until the new widget list is applied atomically
                do {
                    val current = state.value
                    val widgets = current.config.widgets.toMutableList()
                    val existing = widgets.firstOrNull { it.type == type }
                    if (existing != null) {
                        // An existing widget is made visible and moved to the end, e.g. with 4
                        // widgets it gets order 4.
                        widgets[widgets.indexOf(existing)] = existing.copy(isVisible = true, order = widgets.size)
                    } else {
                        // The order is taken before adding, so a list of 3 gives the new widget
                        // order 3 and then holds 4 entries.
                        widgets.add(DashboardWidget(type = type, order = widgets.size))
                    }
                } while (!state.compareAndSet(current, current.copy(config = current.config.copy(widgets = widgets))))
                // Saving runs only after the loop has committed, so the saved config includes this
                // widget.
                vm.saveDashboardConfig()
                return Unit
            }
            3 -> {
                val formatter = captured as SerialDescriptor
                val idx = p1 as Int
                // For an element named id whose descriptor is named kotlin.Int this yields "id:
                // kotlin.Int".
                return formatter.getElementName(idx) + ": " + formatter.getElementDescriptor(idx).serialName
            }
            4 -> {
                return captured as MapView
            }
            5 -> {
                val holder = captured as SerialDescriptor
                val form = p1 as ClassSerialDescriptorBuilder
                val lst = holder.annotations
                // The builder receives the same list object the holder exposes.
                form.annotations = lst
                return Unit
            }
            6 -> {
                val formatter = captured as SerialDescriptor
                val idx = p1 as Int
                return formatter.getElementName(idx) + ": " + formatter.getElementDescriptor(idx).serialName
            }
            7 -> {
                val vm = captured as AccountSettingsViewModel
                val uri = p1 as Uri?
                if (uri != null) {
                    // A null Uri launches nothing and the call just returns Unit.
                    vm.viewModelScope.launch(block = CoroutineTask(uri, vm, null, 17))
                }
                return Unit
            }
            8 -> {
                (captured as ContentDrawScope).drawContent()
                return Unit
            }
            else -> {
                // Any opcode other than 0 to 8 lands here.
                val vm = captured as CoreWorkoutViewModel
                val entry = p1 as SetLogEntry
                val recorder = vm.sessionRecorder
                val segments = recorder.progress.segments.value
                if (segments.isNotEmpty()) {
                    // If the newest segment is WORKING the entry replaces its set log, e.g. three
                    // segments ending in WORKING call updateSetLog(2, entry); otherwise, as with
                    // an empty list, it becomes the current set log.
                    val last = segments.indices.last
                    if (segments[last].phase == WorkoutPhase.WORKING) {
                        recorder.updateSetLog(last, entry)
                    } else {
                        recorder.currentSetLog = entry
                    }
                } else {
                    recorder.currentSetLog = entry
                }
                return Unit
            }
        }
    }
}
