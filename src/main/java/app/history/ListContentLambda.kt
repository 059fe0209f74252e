/*
 * Fills a lazy list for one of two screens: a history screen or a Bluetooth device screen. Each
 * constructor fixes mode and stores its arguments in the shared fields. invoke then casts those
 * fields back to the types that constructor stored, so a field is only meaningful under the mode
 * that set it. Which optional items appear is decided by reading the current state values during
 * each invoke call.
 */
package app.history

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.base.ItemKeyFactory
import app.food.LambdaDispatcher
import app.dashboard.IndexedListMapper
import app.dashboard.ScreenContentLambda
import app.settings.ui.AccountSettingsComposables
import app.settings.ui.BluetoothPermissionItem
import app.settings.ui.NullLambda
import ui.knowledge.ComposeItemLambda
import com.ixtevel.android.ui.history.HistoryViewModel
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel
import java.util.Calendar

// Mode 0 builds the history list, mode 1 the Bluetooth device list; both share the same fields.
class ListContentLambda : Function1<LazyListScope, Unit> {
    /**
     * The history constructor sets 0 and the Bluetooth constructor sets 1; invoke treats any value
     * other than 0 as the Bluetooth layout.
     */
    val mode: Int
    /**
     * Holds either a HistoryViewModel or a BluetoothDevicesViewModel, cast back in invoke
     * according to mode.
     */
    val viewModel: androidx.lifecycle.a1_2
    val uiState: State<*>
    val showDatePicker: State<*>
    val deletingSessionId: State<*>
    /**
     * In mode 1, datePickerState holds the isScanning state and onSessionClick holds the devices
     * state, so these names describe only mode 0.
     */
    val datePickerState: Any
    val onSessionClick: Any

    constructor(
        viewModel: HistoryViewModel,
        uiState: State<HistoryUiState>,
        showDatePicker: MutableState<*>,
        datePickerState: Calendar,
        deletingSessionId: MutableState<*>,
        onSessionClick: Function1<*, *>,
    ) {
        mode = 0
        this.viewModel = viewModel
        this.uiState = uiState
        this.showDatePicker = showDatePicker
        this.datePickerState = datePickerState
        this.deletingSessionId = deletingSessionId
        this.onSessionClick = onSessionClick
    }

    /**
     * headerState and headerExtraState land in showDatePicker and deletingSessionId. Together with
     * uiState, they are passed to the first item of the device screen.
     */
    constructor(
        uiState: State<*>,
        headerState: State<*>,
        headerExtraState: State<*>,
        isScanning: State<*>,
        devices: State<*>,
        viewModel: BluetoothDevicesViewModel,
    ) {
        mode = 1
        this.viewModel = viewModel
        this.uiState = uiState
        this.showDatePicker = headerState
        this.deletingSessionId = headerExtraState
        this.datePickerState = isScanning
        this.onSessionClick = devices
    }

    override fun invoke(p1: LazyListScope) {
        when (mode) {
            0 -> {
                // These casts succeed because mode 0 is set only by the first constructor, which
                // stored exactly these types. uiState is left as State<*> and cast where its value
                // is read.
                val historyViewModel = this.viewModel as HistoryViewModel
                val showDatePicker = this.showDatePicker as MutableState<*>
                val datePickerState = this.datePickerState as Calendar
                val deletingSessionId = this.deletingSessionId as MutableState<*>
                val onSessionClick = this.onSessionClick as Function1<*, *>

                // The first item always comes first and gets the view model, the UI state and the
                // showDatePicker state.
                p1.item(
                    content = composableLambdaInstance(630032397, true, ScreenContentLambda(historyViewModel, uiState, showDatePicker)),
                )

                // The second item always follows and receives the Calendar together with the UI
                // state and the deletingSessionId state.
                p1.item(
                    content =
                        composableLambdaInstance(
                            -6329404,
                            true,
                            HistoryItemRenderer(historyViewModel, datePickerState, uiState, deletingSessionId),
                        ),
                )

                (uiState.value as HistoryUiState).selectedDate?.let { selected ->
                    val sessionsForDate = historyViewModel.getSessionsForDate(selected)
                    // Reached only when selectedDate is non-null. sessionsForDate is fetched once
                    // here, and that same list feeds this header and the count, keys, content
                    // types and item bodies below, so they stay consistent.
                    p1.item(
                        content =
                            composableLambdaInstance(
                                1641520586,
                                true,
                                ScreenContentLambda(selected, sessionsForDate, datePickerState, 2),
                            ),
                    )

                    // An empty list gets the single noSessionsForDate item instead of a zero-count
                    // items call.
                    if (sessionsForDate.isEmpty()) {
                        p1.item(content = HistoryIcons.noSessionsForDate)
                    } else {
                        // Keys and content types are both built over sessionsForDate. For example,
                        // three sessions give three items with indices 0 to 2, each rendered by
                        // SessionItemContent with onSessionClick.
                        p1.items(
                            count = sessionsForDate.size,
                            key = ItemKeyFactory(2, LambdaDispatcher(7), sessionsForDate),
                            contentType = ToggleCallback(FabIcons.instance, sessionsForDate, 0),
                            itemContent =
                                composableLambdaInstance(
                                    -632812321,
                                    true,
                                    SessionItemContent(sessionsForDate, onSessionClick, 0),
                                ),
                        )
                    }
                }

                // The no-history item appears only when no date is selected and allSessions is
                // empty. When a date is selected, the empty case is covered by noSessionsForDate
                // above instead.
                if ((uiState.value as HistoryUiState).selectedDate == null &&
                    (uiState.value as HistoryUiState).allSessions.isEmpty()
                ) {
                    p1.item(content = HistoryIcons.noHistory)
                }
            }
            else -> {
                // Mode 1 order: a header item, the permission item, an optional empty placeholder,
                // one item per device, and the footer.
                val devicesViewModel = this.viewModel as BluetoothDevicesViewModel
                val isScanning = this.datePickerState as State<*>
                val devices = this.onSessionClick as State<*>

                p1.item(
                    content =
                        composableLambdaInstance(
                            -647671493,
                            true,
                            HistoryItemRenderer(devicesViewModel, uiState, showDatePicker, deletingSessionId),
                        ),
                )

                // The permission item gets the view model and the isScanning state.
                p1.item(
                    content = composableLambdaInstance(-1023332444, true, BluetoothPermissionItem(devicesViewModel, isScanning)),
                )

                // Empty placeholder only when there are no devices and no scan is running
                if ((devices.value as List<*>).isEmpty() && !(isScanning.value as Boolean)) {
                    // For example, an empty device list with isScanning false adds this
                    // placeholder. An empty list while scanning adds nothing here, and the items
                    // call below then adds zero items.
                    p1.item(content = AccountSettingsComposables.emptyListItem)
                }

                // devices.value is read again here, so the item count comes from this read and not
                // from the check above.
                val deviceList = devices.value as List<*>
                // With a null key, LazyListScope uses each item's position as its key, so items
                // are identified by index rather than by device.
                p1.items(
                    count = deviceList.size,
                    key = null,
                    contentType = IndexedListMapper(deviceList, 5, NullLambda.instance),
                    itemContent =
                        composableLambdaInstance(
                            -632812321,
                            true,
                            ComposeItemLambda(deviceList, devicesViewModel, uiState, 1),
                        ),
                )

                // The footer is always the last item, whether or not any devices are listed.
                p1.item(content = AccountSettingsComposables.footerItem)
            }
        }
    }
}
