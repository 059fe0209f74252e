/*
 * Performs one of several click actions chosen by kind, casting target and argument to the types
 * the branch needs. The actions are: hiding a dashboard widget and saving the layout, forwarding
 * an item's id to a callback, toggling an activity, connecting to a Bluetooth device, or selecting
 * a theme. The object holds no state of its own; every effect goes to the view model or callback
 * it was built with. A wrong type in either slot throws ClassCastException when invoked.
 */
package app.dashboard

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.settings.ui.ActivityManageItem
import app.support.BleDevice
import app.support.CoroutineTask
import app.settings.theme.ThemeOption
import com.ixtevel.android.model.ExerciseDefinition
import com.ixtevel.android.model.MuscleMetadata
import com.ixtevel.android.model.WorkoutSession
import com.ixtevel.android.ui.dashboard.DashboardViewModel
import com.ixtevel.android.ui.settings.ActivityManageViewModel
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel
import com.ixtevel.android.ui.settings.ThemePickerViewModel

/**
 * Click action shared by several screens; [kind] selects what it does.
 */
class ViewModelAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kinds 0 to 5 are handled explicitly; any other value selects a theme.
        when (kind) {
            0 -> {
                // Hide the widget in the dashboard layout, then persist it
                val viewModel = target as DashboardViewModel
                val widgetId = (argument as DashboardWidget).type
                val stateFlow = viewModel.uiState
                // Optimistic update loop: it rebuilds the widget list from the value just read and
                // writes only if the flow still holds that exact value, retrying otherwise so a
                // concurrent update is not lost. Example: widgets [A visible, B visible] with
                // widgetId B become [A visible, B hidden]. Every widget with that type is hidden,
                // and if none match, an equal copy is still written.
                do {
                    val current = stateFlow.value
                    val state = current as DashboardUiState
                    val widgets = state.config.widgets
                        .map { if (it.type == widgetId) it.copy(isVisible = false) else it }
                        .toMutableList()
                } while (!stateFlow.compareAndSet(current, state.copy(config = state.config.copy(widgets = widgets))))
                // Saving runs once, only after the compare-and-set has succeeded.
                viewModel.saveLayout()
            }
            // Kinds 1 to 3 pass only the item's id to the target function and discard its result.
            1 -> (target as (Any?) -> Any?).invoke((argument as WorkoutSession).id)
            2 -> (target as (Any?) -> Any?).invoke((argument as ExerciseDefinition).id)
            3 -> (target as (Any?) -> Any?).invoke((argument as MuscleMetadata).id)
            4 -> {
                val viewModel = target as ActivityManageViewModel
                val activity = (argument as ActivityManageItem).activity
                viewModel.toggleActivity(activity)
            }
            5 -> {
                // Connect to the selected heart rate device
                val viewModel = target as BluetoothDevicesViewModel
                val device = argument as BleDevice
                val name = device.name
                val address = device.address
                val manager = viewModel.bluetoothManager
                val status = manager.statusText
                // Without permission, only the status text changes; any scan or connection is left
                // untouched.
                if (!manager.hasPermissions()) {
                    status.value = "\u9700\u8981\u84dd\u7259\u6743\u9650"
                } else {
                    // Any running scan and existing connection are stopped before a new connection
                    // starts.
                    manager.stopScan()
                    manager.disconnect()
                    val adapter = manager.getAdapter()
                    // A missing adapter and a failed device lookup both end in the same error
                    // status and log line.
                    val remoteDevice = adapter?.getRemoteDevice(address)
                    if (remoteDevice == null) {
                        status.value = "\u65e0\u6cd5\u83b7\u53d6\u8bbe\u5907"
                        Log.e("HeartRateBT", "connect: getRemoteDevice failed for " + address)
                    } else {
                        // A blank device name is replaced by a fixed placeholder, in both the
                        // status text and the log message.
                        status.value = ("\u6b63\u5728\u8fde\u63a5 "
                                + (if (name.isBlank()) "\u672a\u547d\u540d\u8bbe\u5907" else name) + "...")
                        // The device is marked as connecting before connectGatt is called, so
                        // observers of currentDevice see that state first.
                        manager.currentDevice.value = device.copy(isConnecting = true)
                        Log.d("HeartRateBT",
                                "connect: \u6b63\u5728\u8fde\u63a5 "
                                + (if (name.isBlank()) "\u672a\u547d\u540d\u8bbe\u5907" else name))
                        // With autoConnect false, a direct connection is requested; the returned
                        // GATT handle is stored on the manager.
                        manager.gatt = remoteDevice.connectGatt(manager.context, false, manager.gattCallback, 2)
                    }
                }
            }
            else -> {
                // Reached for every kind outside 0 to 5; the chosen theme is handed to the view
                // model as is.
                val viewModel = target as ThemePickerViewModel
                val theme = argument as ThemeOption
                viewModel.selectTheme(theme)
            }
        }
    }
}
