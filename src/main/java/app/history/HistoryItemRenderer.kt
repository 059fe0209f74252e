/*
 * Three renderer classes hold a view model and Compose state, and each draws one card when invoked
 * with a LazyItemScope, which none of them use. HistoryItemRenderer finds the days in the
 * displayed month that have sessions and passes them to CalendarGrid, along with month-navigation
 * and date callbacks that send HistoryEvents back to the view model. The other two pass state
 * values to ProfileCard or ConnectedDeviceCard, and their callbacks either set dialog flags or
 * call disconnect.
 */
package app.history

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.settings.AccountSettingsViewModel
import app.settings.ui.AccountSettingsUiState
import app.settings.ui.ConnectedDeviceCard
import app.settings.ui.ProfileCard
import app.support.BleDevice
import com.ixtevel.android.ui.history.HistoryViewModel
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel
import java.util.Calendar

/**
 * Individual Composable implementations for LazyListScope item renderers.
 */

class HistoryItemRenderer(
    private val viewModel: HistoryViewModel,
    private val minDate: Calendar,
    private val state: State<HistoryUiState>,
    private val calendarMode: MutableState<CalendarMode>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val uiState = state.value
        val displayedMonth = uiState.displayedMonth
        val selectedDate = uiState.selectedDate

        // Days of the displayed month on which a session started, each truncated to midnight.
        val calendar = viewModel.weekCalendar
        // weekCalendar belongs to the view model and is changed in place, with each block
        // overwriting its time. The steps must therefore run in this order, and the calendar ends
        // up holding the midnight of the last session mapped. For example, a displayedMonth of 17
        // March 14:30 becomes 1 March 00:00:00.000 in the calendar's time zone.
        val monthStart = run {
            calendar.time = displayedMonth
            calendar.set(java.util.Calendar.DAY_OF_MONTH, 1)
            calendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
            calendar.set(java.util.Calendar.MINUTE, 0)
            calendar.set(java.util.Calendar.SECOND, 0)
            calendar.set(java.util.Calendar.MILLISECOND, 0)
            calendar.timeInMillis
        }
        // Resets the calendar to monthStart and steps one calendar month forward from there.
        val monthEnd = run {
            calendar.timeInMillis = monthStart
            // Calendar rolls the year over, so 1 December plus one month gives 1 January of the
            // next year.
            calendar.add(java.util.Calendar.MONTH, 1)
            // Inclusive last millisecond of the month: one millisecond before the next month's
            // first midnight.
            calendar.timeInMillis - 1
        }
        // The session list is the flow's current value, read at composition time rather than
        // collected as State.
        val sessionDatesInMonth = viewModel.historyStateFlow.value.allSessions
            .filter { it.startedAt in monthStart..monthEnd }
            .map { session ->
                calendar.timeInMillis = session.startedAt
                calendar.set(java.util.Calendar.HOUR_OF_DAY, 0)
                calendar.set(java.util.Calendar.MINUTE, 0)
                calendar.set(java.util.Calendar.SECOND, 0)
                calendar.set(java.util.Calendar.MILLISECOND, 0)
                // Two sessions on the same day, for example 09:00 and 18:00 on 5 March, both map
                // to 5 March 00:00. Date equality compares milliseconds, so toSet keeps only one
                // entry for that day.
                calendar.time
            }
            .toSet()

        // Reading calendarMode.value here lets a mode change picked in ActivityTypeList recompose
        // the grid.
        CalendarGrid(
            currentMonth = displayedMonth,
            selectedDate = selectedDate,
            sessionDates = sessionDatesInMonth,
            onPrevMonth = { viewModel.onEvent(HistoryEvent.PreviousMonth) },
            onNextMonth = { viewModel.onEvent(HistoryEvent.NextMonth) },
            minDate = minDate,
            calendarMode = calendarMode.value,
            onDateClick = { date -> viewModel.onEvent(HistoryEvent.SelectDate(date)) }
        )
    }
}

class AccountSettingsItemRenderer(
    private val viewModel: AccountSettingsViewModel,
    private val state: State<AccountSettingsUiState>,
    private val showEditNameDialog: MutableState<Boolean>,
    private val showSignOutDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Positional order is display name, email and member-since date, then the profile-click,
        // edit-name and sign-out callbacks. The last two only set dialog flags to true.
        ProfileCard(
            state.value.displayName,
            state.value.email,
            state.value.memberSince,
            { viewModel.onProfileClick() },
            { showEditNameDialog.value = true },
            { showSignOutDialog.value = true }
        )
    }
}

class BluetoothDevicesItemRenderer(
    private val viewModel: BluetoothDevicesViewModel,
    private val connectedDevice: State<BleDevice?>,
    private val heartRate: State<Int>,
    private val connectionStatus: State<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // connectedDevice can be null, and the card receives it unchanged.
        ConnectedDeviceCard(
            connectedDevice.value,
            heartRate.value,
            connectionStatus.value,
            { viewModel.disconnect() }
        )
    }
}
