/*
 * Runs one of five click actions, chosen by kind, from a single class whose four untyped fields
 * are cast differently in each branch. Kind 1 either finishes or starts a coroutine task,
 * depending on a Boolean state. Kind 2 stores and persists a calendar mode. Kind 3 builds a
 * midnight Date from three Int states. The remaining kinds stop an indoor or outdoor run. A field
 * of the wrong type makes its cast throw when the click fires, not when the object is built.
 */
package app.food

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.ixtevel.android.ui.workout.IndoorRunViewModel
import com.ixtevel.android.ui.workout.OutdoorRunViewModel
import ui.workout.setFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.history.CalendarMode
import java.util.Calendar
import java.util.Date

/** Click actions; [kind] selects which one runs and how the captured values are used. */
class FoodCaptureActions(
    val kind: Int,
    val state: MutableState<Any?>,
    val target: Any?,
    val context: Any?,
    val callback: Any?,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 1 to 4, including 0 and negative values, falls through to the
        // outdoor-run branch.
        when (kind) {
            1 -> {
                val onFinish = target as () -> Unit
                val holder = context as CoroutineScope
                val alpha = callback as MutableFloatState
                // state must hold a non-null Boolean here, or the cast throws.
                if (state.value as Boolean) {
                    onFinish()
                } else {
                    // The task is launched in the given scope and the click returns without
                    // waiting for it.
                    holder.launch { CoroutineTaskBlock(1, alpha).run() }
                }
            }
            2 -> {
                val newMode = target as CalendarMode
                val prefs = context as Context
                val expanded = callback as MutableState<Any?>
                state.value = newMode
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the click does not block; the mode is stored by its enum name.
                prefs.getSharedPreferences("history_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .putString("calendar_mode", newMode.name)
                    .apply()
                // The menu is collapsed last, after the new mode is both set and saved.
                expanded.value = false
            }
            3 -> {
                val onDateSelected = target as (Date) -> Unit
                val yearState = state as MutableState<Int>
                val monthState = context as MutableState<Int>
                val dayState = callback as MutableState<Int>
                // Calendar months are zero-based and the calendar is lenient, so month 0 means
                // January and day 32 rolls into the next month.
                val cal = Calendar.getInstance().apply {
                    set(yearState.value, monthState.value, dayState.value, 0, 0, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                onDateSelected(cal.time)
            }
            4 -> {
                val vm = target as IndoorRunViewModel
                val ctx = context as Context
                val callbackFn = callback as () -> Unit
                // The shared flag is cleared first, then the run is stopped with the context, and
                // only then does the caller's follow-up run.
                setFlag(state as MutableState<Boolean>, false)
                vm.stopRun(ctx)
                callbackFn()
            }
            else -> {
                val vm = target as OutdoorRunViewModel
                val ctx = context as Context
                val callbackFn = callback as () -> Unit
                setFlag(state as MutableState<Boolean>, false)
                vm.stopRun(ctx)
                callbackFn()
            }
        }
    }
}
