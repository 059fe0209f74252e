/*
 * Packs several UI actions into one no-argument callback. Each constructor stores its arguments in
 * three untyped slots, param1 to param3, and sets functionId. invoke() then casts the slots back
 * to the types that functionId's branch expects. The actions cover food logging (permission check,
 * portion scaling, deleting an entry), dashboard widget selection, Bluetooth scanning, pausing or
 * resuming a generic workout, stopping indoor or outdoor runs, and requesting camera permission.
 * If the slot contents don't match what the chosen branch casts to, the failure only appears when
 * invoke() runs, as a ClassCastException.
 */
package app.food

import app.support.CoroutineTask
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.food.FoodLogListViewModel
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutPhase
import ui.workout.copy
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel
import com.ixtevel.android.ui.workout.GenericWorkoutViewModel
import com.ixtevel.android.ui.workout.IndoorRunViewModel
import com.ixtevel.android.ui.workout.OutdoorRunViewModel
import com.ixtevel.android.workout.WorkoutSessionRecorder
import androidx.activity.result.ActivityResultLauncher
import app.logging.PermissionUtils
import kotlinx.coroutines.launch
import app.dashboard.WidgetType
import ui.workout.GenericWorkoutUiState
import x3.CameraPermission
import x3.Permissions
import java.util.UUID

// Shared callback; functionId selects which action invoke() performs.
class ActionLambda private constructor(val functionId: Int, val param1: Any?, val param2: Any?, val param3: Any?) : () -> Unit {

    /**
     * Puts viewModel, context and onDone in param1 to param3, the layout that branches 8 and 9
     * read.
     */
    constructor(viewModel: ViewModel, context: Context, onDone: () -> Unit, functionId: Int) : this(functionId, viewModel, context, onDone) {}

    /**
     * Always selects branch 2, with condition in param1, onFalse in param2 and onTrue in param3.
     * The condition is read when invoke() runs, not when the lambda is built.
     */
    constructor(onTrue: () -> Unit, onFalse: () -> Unit, condition: State<Boolean>) : this(2, condition, onFalse, onTrue) {}

    /**
     * The state goes to param1, then first and second. Branches 0, 1, 3, 4, 6, 7 and the fallback
     * all read a State or MutableState from param1.
     */
    constructor(first: Any?, second: Any?, state: State<*>, functionId: Int) : this(functionId, state, first, second) {}

    /**
     * Always branch 5, with the type in param1, the handler in param2 and onDone in param3, so the
     * handler gets the type before onDone runs.
     */
    constructor(onSelect: (WidgetType) -> Unit, type: WidgetType, onDone: () -> Unit) : this(5, type, onSelect, onDone) {}

    override fun invoke() {
        // Any functionId outside 0 to 9 reaches the else branch. It sets the MutableState<Boolean>
        // in param1 to false, then launches the ActivityResultLauncher in param2 with the
        // CameraPermission's permissions as an array.
        when (functionId) {
            0 -> {
                // If the Context holds every permission in Permissions.required, runs the
                // callback. Otherwise it sets the flag to true and the callback does not run.
                if (PermissionUtils.hasPermissions(param2 as Context, Permissions.required)) (param3 as () -> Unit)() else (param1 as MutableState<Boolean>).value = true
            }
            1 -> {
                // Each call makes a fresh UUID and timestamp, so invoking twice passes two
                // distinct entries.
                val id = UUID.randomUUID().toString()
                val currentTime = System.currentTimeMillis()
                // Nutrient values are scaled from the recognized portion to the chosen grams
                val image =
                    FoodEntry(id,
                        currentTime,
                        "camera",
                        null,
                        (param2 as FoodRecognizeResult).foodName,
                        (param1 as MutableState<Number>).value.toInt().toDouble(),
                        (param2.caloriesKcal ?: 0.0) * (param1.value.toInt()) / (param2.portionGrams ?: 100.0),
                        param2.nutrients?.protein?.let { it * (param1.value.toInt()) / (param2.portionGrams ?: 100.0) },
                        param2.nutrients?.carbs?.let { it * (param1.value.toInt()) / (param2.portionGrams ?: 100.0) },
                        param2.nutrients?.fat?.let { it * (param1.value.toInt()) / (param2.portionGrams ?: 100.0) },
                        (param2 as FoodRecognizeResult).confidence)
                (param3 as (FoodEntry) -> Unit)(image)
                return
            }
            2 -> if ((param1 as State<Boolean>).value) (param3 as () -> Unit)() else (param2 as () -> Unit)()
            3 -> {
                val portion = (param2 as FoodEntry).portionGrams
                // ratio is new grams over the entry's old portion, with a null portion treated as
                // 100. Example: portion 200 and a state of 50 give 0.25, so 400 kcal becomes 100
                // kcal. Null macros stay null, and grams are truncated by toInt().
                val ratio = ((param1 as MutableState<Number>).value.toInt()) / (portion ?: 100.0)
                (param3 as (FoodEntry) -> Unit)((param2).copy(
                    portionGrams = param1.value.toInt().toDouble(),
                    caloriesKcal = (param2.caloriesKcal ?: 0.0) * ratio,
                    protein = param2.protein?.let { it * (ratio) },
                    carbs = param2.carbs?.let { it * (ratio) },
                    fat = param2.fat?.let { it * (ratio) }
                ))
                return
            }
            4 -> {
                // Launches CoroutineTask in the view model's scope with the entry's id and
                // selector 3, then clears the state to null without waiting for that coroutine.
                var fooditem = param3
                (param2 as FoodLogListViewModel).viewModelScope.launch(block = CoroutineTask(param2, (fooditem as FoodEntry).id, null, 3))
                (param1 as MutableState<Number?>).value = null
                return
            }
            5 -> {
                (param2 as (WidgetType) -> Unit)(param1 as WidgetType)
                (param3 as () -> Unit)()
                return
            }
            6 -> {
                // Starts a scan on the view model's bluetoothManager only when the state is true.
                // Otherwise it runs the callback instead.
                if ((param1 as State<Boolean>).value) (param2 as BluetoothDevicesViewModel).bluetoothManager.startScan() else (param3 as () -> Unit)()
                return
            }
            7 -> {
                val state = param2 as GenericWorkoutViewModel
                // Pause state is read from param1, and the branch toggles it: paused means resume,
                // running means pause.
                if ((param1 as State<GenericWorkoutUiState>).value.isPaused) {
                    // An unrecognised raw activity string falls back to WorkoutActivity.YOGA.
                    val activity = WorkoutActivity.fromRawValue(param3 as String) ?: WorkoutActivity.YOGA
                    WorkoutSessionRecorder.switchPhase(state.sessionRecorder, WorkoutPhase.WORKING)
                    // On pause, elapsedMillis is set to the pause time, so this adds the paused
                    // duration to lastTickMillis. Example: paused at 10,000, resumed at 13,000,
                    // lastTickMillis 9,500 becomes 12,500.
                    state.lastTickMillis = System.currentTimeMillis() - state.elapsedMillis + state.lastTickMillis
                    var updateState: GenericWorkoutUiState
                    // Retries until compareAndSet succeeds, so a change to uiState made between
                    // the read and the write is not overwritten when isPaused is flipped.
                    do {
                        updateState = state.uiState.value
                    } while (!state.uiState.compareAndSet(updateState, updateState.copy(isPaused = false)))
                    // The new job is stored so the pause branch can cancel it later.
                    val job = state.viewModelScope.launch(block = CoroutineTask(state, activity, null, 23))
                    state.recordingJob = job
                } else {
                    WorkoutSessionRecorder.switchPhase(state.sessionRecorder, WorkoutPhase.RESTING)
                    // Stamps the pause moment, which the resume branch uses to shift
                    // lastTickMillis.
                    state.elapsedMillis = System.currentTimeMillis()
                    state.recordingJob?.cancel(null)
                    var updateState: GenericWorkoutUiState
                    do {
                        updateState = state.uiState.value
                    } while (!state.uiState.compareAndSet(updateState, updateState.copy(isPaused = true)))
                }
                return
            }
            // Branches 8 and 9 are the same apart from the view model type. The callback runs only
            // after stopRun returns.
            8 -> {
                (param1 as IndoorRunViewModel).stopRun(param2 as Context)
                (param3 as () -> Unit)()
                return
            }
            9 -> {
                (param1 as OutdoorRunViewModel).stopRun(param2 as Context)
                (param3 as () -> Unit)()
                return
            }
            else -> {
                (param1 as MutableState<Boolean>).value = false
                (param2 as ActivityResultLauncher<Array<String>>).launch((param3 as CameraPermission).permissions.toTypedArray())
                return
            }
        }
    }
}
