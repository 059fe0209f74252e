/*
 * Moves the displayed month back one for direction 0, or forward one for any other direction. It
 * uses the view model's shared weekCalendar as scratch space and writes the result into the state
 * flow with copy.
 */
package app.history

import com.ixtevel.android.ui.history.HistoryViewModel
import java.util.Calendar

class MonthShiftAction(
    val viewModel: HistoryViewModel,
    val direction: Int,
) : () -> Unit {
    override fun invoke() {
        when (direction) {
            0 -> {
                // Previous month
                viewModel.weekCalendar.time = viewModel.historyStateFlow.value.displayedMonth
                // Calendar.add carries into the year and clamps the day: a January date moved back
                // lands in December of the previous year, and day 31 moved into a 30-day month
                // becomes day 30.
                viewModel.weekCalendar.add(Calendar.MONTH, -1)
                viewModel.historyStateFlow.value =
                    viewModel.historyStateFlow.value.copy(displayedMonth = viewModel.weekCalendar.time)
            }
            else -> {
                // Next month
                viewModel.weekCalendar.time = viewModel.historyStateFlow.value.displayedMonth
                viewModel.weekCalendar.add(Calendar.MONTH, 1)
                viewModel.historyStateFlow.value =
                    viewModel.historyStateFlow.value.copy(displayedMonth = viewModel.weekCalendar.time)
            }
        }
    }
}
