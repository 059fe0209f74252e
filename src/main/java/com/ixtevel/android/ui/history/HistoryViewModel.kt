package com.ixtevel.android.ui.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtevel.android.model.WorkoutSession
import dagger.hilt.android.lifecycle.HiltViewModel
import data.WorkoutHistoryRepository
import app.food.CoroutineTaskBlock
import app.history.HistoryUiState
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val repository: WorkoutHistoryRepository
) : ViewModel() {

    private val historyStateFlow = MutableStateFlow(HistoryUiState(
        allSessions = emptyList(),
        selectedDate = Date(),
        currentCalendarMonth = Date(),
        isLoading = true
    ))
    val historyState = historyStateFlow.asStateFlow()

    /**
     * Reused by every call and reset each time, with weeks starting on Monday.
     */
    private val weekCalendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }

    fun getSessionsForDate(date: Date): List<WorkoutSession> {
        // Moves the time back to local midnight on the given day.
        val cal = weekCalendar.apply { time = date }.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val startOfDay = cal.timeInMillis
        // Inclusive bounds covering one 24-hour span: a start of 0 gives an end of 86,399,999 ms.
        val endOfDay = startOfDay + 24 * 3600 * 1000 - 1
        return historyStateFlow.value.allSessions.filter {
            it.startedAt >= startOfDay && it.startedAt <= endOfDay
        }
    }

    init {
        viewModelScope.launch(block = CoroutineTaskBlock(this, null, 5))
    }
}
