package com.ixtevel.android.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.model.WorkoutSession
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.WorkoutSessionRepository
import app.food.CoroutineTaskBlock
import com.ixtevel.android.model.BodyPart
import app.history.HistoryDateMapper
import app.history.MonthShiftAction
import app.history.HistoryUiState
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
    val repository: WorkoutSessionRepository
) : ViewModel() {

    val historyStateFlow = MutableStateFlow(HistoryUiState(
        allSessions = emptyList(),
        selectedDate = Date(),
        displayedMonth = Date(),
        isLoading = true
    ))
    val historyState = historyStateFlow.asStateFlow()

    /**
     * Reused by every call and reset each time, with weeks starting on Monday.
     */
    val weekCalendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }

    fun getSessionsForDate(date: Date): List<WorkoutSession> {
        // Moves the time back to local midnight on the given day.
        val cal = weekCalendar.apply { time = date }.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startOfDay = cal.timeInMillis
        // Inclusive bounds covering one local calendar day, up to 1 ms before the next local midnight.
        cal.add(Calendar.DAY_OF_MONTH, 1)
        val endOfDay = cal.timeInMillis - 1
        return historyStateFlow.value.allSessions.filter {
            it.startedAt >= startOfDay && it.startedAt <= endOfDay
        }
    }

    fun previousMonth() = MonthShiftAction(this, 0).invoke()

    fun nextMonth() = MonthShiftAction(this, 1).invoke()

    /** Shows the current month with today selected. */
    fun selectToday() {
        historyStateFlow.value = historyStateFlow.value.copy(displayedMonth = Date(), selectedDate = Date())
    }

    fun getWorkoutsForDate(date: Date): List<WorkoutSession> = getSessionsForDate(date)

    fun selectDate(date: Date) {
        HistoryDateMapper(this, 1).invoke(date)
    }

    @Suppress("UNCHECKED_CAST")
    fun getMusclesForDate(date: Date): List<BodyPart> = HistoryDateMapper(this, 2).invoke(date) as List<BodyPart>

    init {
        viewModelScope.launch { CoroutineTaskBlock(5, this@HistoryViewModel).run() }
    }
}
