/*
 * Tracks an indoor run from the phone's step counter and saves it as a RUNNING_INDOOR session.
 * onSensorChanged turns each counter reading into session steps, cadence, distance and calories in
 * the shared state, while recording is on and not paused. stopRun cancels the recording job,
 * detaches the listener, and saves the session only if the run was recorded and has a positive
 * duration. It then resets the state to defaults.
 */
package com.ixtevel.android.ui.workout

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.WorkoutSessionRepository
import com.ixtevel.android.model.RunningExtra
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.model.WorkoutSession
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.workout.IndoorRunUiState
import java.util.UUID
import javax.inject.Inject

@HiltViewModel
class IndoorRunViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val repository: WorkoutSessionRepository
) : ViewModel(), SensorEventListener {

    @JvmField val _uiState = MutableStateFlow(IndoorRunUiState())
    val uiState: StateFlow<IndoorRunUiState> = _uiState.asStateFlow()

    @JvmField var recordingJob: Job? = null
    @JvmField var sessionStartMillis = 0L
    @JvmField var lastTickMillis = 0L
    @JvmField var elapsedMillis = 0L

    @JvmField val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    @JvmField val stepSensor = sensorManager
        .getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

    /**
     * Holds the counter value at the first reading of the run. Null until that reading arrives.
     */
    @JvmField var baselineStepCount: Int? = null
    /**
     * The times of the readings from the last minute, used only for current cadence.
     */
    @JvmField val stepTimestamps = mutableListOf<Long>()

    /**
     * The number of metres counted per step.
     */
    private val strideLengthFactor = 0.7

    fun stopRun(context: Context) {
        recordingJob?.cancel()
        sensorManager.unregisterListener(this)

        val state = _uiState.value
        val endedAt = System.currentTimeMillis()

        // Runs that never recorded, or that have zero duration, are dropped without saving. The
        // state is still reset below.
        if (state.isRecording && state.durationSeconds > 0) {
            val totalDistanceKm = state.distanceKm

            // Pace is seconds per kilometre, for example 600 s over 2 km gives 300. Pace and
            // cadence become null when distance or average cadence is zero. The route is always
            // empty here.
            val runningExtra = RunningExtra(
                distanceMeters = totalDistanceKm * 1000,
                avgPaceSecondsPerKm = if (totalDistanceKm > 0) state.durationSeconds / totalDistanceKm else null,
                avgCadence = state.averageCadence.takeIf { it > 0 },
                route = emptyList()
            )
            val session = WorkoutSession(
                id = UUID.randomUUID().toString(),
                activity = WorkoutActivity.RUNNING_INDOOR,
                activityName = WorkoutActivity.RUNNING_INDOOR.displayName,
                startedAt = sessionStartMillis,
                endedAt = endedAt,
                totalWorkSeconds = state.durationSeconds.toDouble(),
                0.0,
                activeCaloriesKcal = state.caloriesKcal,
                null,
                null,
                state.steps,
                runningExtra = runningExtra
            )
            // The session is built before the launch, so resetting the state right after does not
            // change what gets saved.
            viewModelScope.launch {
                repository.saveSession(session)
            }
        }

        _uiState.value = IndoorRunUiState()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // Events from any other sensor type, or events with no sensor, are ignored.
        if (event == null || event.sensor?.type != Sensor.TYPE_STEP_COUNTER) return
        if (!_uiState.value.isRecording || _uiState.value.isPaused) return

        // The step counter reports a running total since boot, so the first reading becomes the
        // baseline. Later readings are measured against it, and the baseline reading itself
        // updates nothing.
        val totalSteps = event.values[0].toInt()
        val baseline = baselineStepCount
        if (baseline == null) {
            baselineStepCount = totalSteps
            return
        }

        val sessionSteps = totalSteps - baseline
        val now = System.currentTimeMillis()

        // Track step timestamps for cadence calculation
        stepTimestamps.add(now)
        val oneMinuteAgo = now - 60_000L
        // Keeps only the timestamps from the last 60 seconds. Each reading adds one timestamp,
        // however many steps it covers.
        stepTimestamps.removeAll { it < oneMinuteAgo }

        // Calculate current cadence from step timestamps over last minute
        val currentCadence = if (stepTimestamps.size > 1) {
            // Current cadence is readings per elapsed span, scaled to a minute. For example, 30
            // timestamps spanning 20 s give 30 / 20 * 60 = 90. It stays 0 with fewer than two
            // timestamps or a zero span.
            val timeSpan = (now - stepTimestamps.first()) / 1000.0
            if (timeSpan > 0) (stepTimestamps.size / timeSpan * 60).toInt() else 0
        } else {
            0
        }

        // Calculate average cadence from total session
        val elapsedMinutes = _uiState.value.durationSeconds / 60.0
        // Average cadence is session steps per elapsed minute. For example, 300 steps at 120 s
        // gives 150. It stays 0 until durationSeconds is above zero.
        val averageCadence = if (elapsedMinutes > 0) {
            (sessionSteps / elapsedMinutes).toInt()
        } else {
            0
        }

        // Calculate distance and calories
        val distanceKm = sessionSteps * strideLengthFactor / 1000.0
        val caloriesKcal = sessionSteps * 0.04

        _uiState.update { state ->
            state.copy(
                steps = sessionSteps,
                currentCadence = currentCadence,
                averageCadence = averageCadence,
                distanceKm = distanceKm,
                caloriesKcal = caloriesKcal
            )
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit

    /**
     * Also detaches this listener, so readings stop once the view model is cleared.
     */
    override fun onCleared() {
        recordingJob?.cancel()
        sensorManager.unregisterListener(this)
    }
}
