package app.history

import com.ixtevel.android.model.WorkoutSession
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Only selectedDate is nullable; displayedMonth always holds a value.
 */
data class HistoryUiState(
    val allSessions: List<WorkoutSession>,
    val selectedDate: Date?,
    val displayedMonth: Date,
    val isLoading: Boolean
) {
    /** The selected day's sessions, newest first; none while no day is selected. */
    val sessions: List<WorkoutSession>
        get() = selectedDate?.let { day -> allSessions.filter { isSameDay(Date(it.startedAt), day, Calendar.getInstance()) } }
            ?: emptyList()

    /** The local days (yyyy-MM-dd) on which a session started. */
    val workoutDates: Set<String>
        get() = allSessions.map { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it.startedAt)) }.toSet()
}
