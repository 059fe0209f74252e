/*
 * Holds one immutable snapshot of a core workout's display state: phase, set position, timing,
 * logged sets, phase segments, heart rate, calories and an optional finished result.
 */
package ui.workout

import com.ixtevel.android.model.SetLogEntry
import com.ixtevel.android.model.WorkoutPhase
import com.ixtevel.android.model.WorkoutPhaseSegment

/**
 * Defaults describe an idle session with nothing logged, except maxHeartRate, which starts at 190.
 */
data class CoreWorkoutUiState(
    val phase: WorkoutPhase = WorkoutPhase.IDLE,
    val currentSetIndex: Int = 0,
    val currentElapsedSeconds: Long = 0,
    val totalDurationSeconds: Long = 0,
    val lastWorkDurationSeconds: Long = 0,
    val lastRestDurationSeconds: Long = 0,
    val setLogs: List<SetLogEntry> = emptyList(),
    val segments: List<WorkoutPhaseSegment> = emptyList(),
    val heartRate: Int = 0,
    val activeCaloriesKcal: Double = 0.0,
    val maxHeartRate: Int = 190,
    val finishedResult: WorkoutResult? = null,
    val isDarkTheme: Boolean = false,
)
