package app.history

import com.ixtevel.android.model.WorkoutSession
import java.util.Date

/**
 * Only selectedDate is nullable; displayedMonth always holds a value.
 */
data class HistoryUiState(
    val allSessions: List<WorkoutSession>,
    val selectedDate: Date?,
    val displayedMonth: Date,
    val isLoading: Boolean
)
