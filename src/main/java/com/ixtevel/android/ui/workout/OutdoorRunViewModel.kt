package com.ixtevel.android.ui.workout

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.WorkoutSessionRepository
import com.ixtevel.android.location.AMapLocationManager
import com.ixtevel.android.model.RunningExtra
import com.ixtevel.android.model.WorkoutActivity
import com.ixtevel.android.workout.WorkoutForegroundService
import com.ixtevel.android.workout.WorkoutSessionRecorder
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.workout.OutdoorRunUiState
import javax.inject.Inject

@HiltViewModel
class OutdoorRunViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val locationManager: AMapLocationManager,
    private val sessionRecorder: WorkoutSessionRecorder,
    private val repository: WorkoutSessionRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(OutdoorRunUiState())
    val uiState: StateFlow<OutdoorRunUiState> = _uiState.asStateFlow()

    private var recordingJob: Job? = null
    private var sessionStartMillis = 0L
    private var lastTickMillis = 0L
    private var elapsedMillis = 0L

    // Activity type of the current run
    private var activity = WorkoutActivity.RUNNING_OUTDOOR

    private val bodyWeightKg = 70.0
    private val gravityMps2 = 9.8

    fun stopRun(context: Context) {
        recordingJob?.cancel()
        val intent = Intent(context, WorkoutForegroundService::class.java).apply {
            // This action string must match what WorkoutForegroundService handles to stop.
            action = "com.ixtevel.android.ACTION_STOP_WORKOUT"
        }
        context.startService(intent)

        // Folds any pending fix into the distance before totalDistance is read.
        locationManager.tryAcceptPendingFix()

        val totalDistance = locationManager.totalDistance.value
        val distanceKm = totalDistance / 1000.0
        val duration = _uiState.value.durationSeconds

        val runningExtra = RunningExtra(
            distanceMeters = totalDistance,
            averagePaceSecPerKm = if (totalDistance > 10.0 && duration > 0) duration / distanceKm else null,
            averageCadenceSpm = null,
            gpsRoute = locationManager.getRoutePoints()
        )
        // A null session means nothing is saved, though the cleanup below still runs.
        val session = sessionRecorder.endSession(runningExtra, _uiState.value.caloriesKcal)
        if (session != null) {
            viewModelScope.launch {
                repository.saveSession(session)
            }
        }

        locationManager.tryAcceptPendingFix()
        locationManager.isRunningFlag.value = false
        locationManager.tracking = false

        // Stopping the client may throw; the error is logged so the tracker reset below still
        // happens.
        try {
            locationManager.locationClient?.stopLocation()
            locationManager.locationClient?.onDestroy()
            locationManager.locationClient = null
            Log.d("AMapLocation", "AMap location stopped")
        } catch (e: Exception) {
            Log.e("AMapLocation", "Failed to stop location", e)
        }

        locationManager.lastFixTime = 0L
        locationManager.currentSpeed.value = null
        locationManager.lastLocation = null
        locationManager.pendingLocation = null

        // Clears the route and distance so the next run starts from zero.
        locationManager.routeLocations.value = emptyList()
        locationManager.totalDistanceState.value = 0.0
        locationManager.currentSpeed.value = null
        locationManager.recentLocations.clear()
        locationManager.lastFixTime = 0L
        locationManager.lastLocation = null
        locationManager.pendingLocation = null

        // Only isIndoor is kept across the reset.
        _uiState.update { OutdoorRunUiState(isIndoor = it.isIndoor) }
    }

    init {
        // Observe time from recorder
        viewModelScope.launch {
            sessionRecorder.elapsedSeconds.collect { seconds ->
                _uiState.update { it.copy(durationSeconds = seconds) }
            }
        }

        // Observe calories from recorder
        viewModelScope.launch {
            sessionRecorder.caloriesKcal.collect { calories ->
                _uiState.update { it.copy(caloriesKcal = calories) }
            }
        }

        // Observe speed updates (km/h from AMapLocationManager)
        viewModelScope.launch {
            // Null speeds are skipped, so the last shown speed stays.
            locationManager.currentSpeed.collect { speedKmh ->
                if (speedKmh != null) {
                    _uiState.update { it.copy(currentSpeedKmh = speedKmh.toDouble()) }
                }
            }
        }

        // Uses update so fields the collectors may already have set are kept.
        _uiState.update { it.copy(isIndoor = false) }
    }

    override fun onCleared() {
        recordingJob?.cancel()
    }
}
