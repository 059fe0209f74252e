/*
 * Runs a GPS-tracked run and keeps its screen state in one flow. Several sources write that flow:
 * a collector for the recorder's elapsed seconds, three WorkoutStateCollector branches for
 * location, distance and route, and a speed collector. Start, pause and resume are delegated to
 * MultiActionLambda kind 16 and PauseResumeAction kinds 0 and 1, which receive this view model.
 * stopRun tells the foreground service to stop and ends and saves the recorder session. It then
 * shuts down the location client, clears the manager's tracking fields, and returns the state to
 * idle while keeping isIndoor.
 */
package com.ixtevel.android.ui.workout

import android.content.Context
import android.content.Intent
import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.history.MultiActionLambda
import ui.workout.PauseResumeAction
import ui.workout.WorkoutStateCollector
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
    @ApplicationContext @JvmField val context: Context,
    @JvmField val locationManager: AMapLocationManager,
    @JvmField val sessionRecorder: WorkoutSessionRecorder,
    private val repository: WorkoutSessionRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(OutdoorRunUiState())
    /**
     * Exposes the same mutable flow as _uiState, not a read-only view.
     */
    @JvmField val uiState: MutableStateFlow<OutdoorRunUiState> = _uiState

    @JvmField var recordingJob: Job? = null
    @JvmField var sessionStartMillis = 0L
    @JvmField var lastTickMillis = 0L
    @JvmField var elapsedMillis = 0L

    // Activity type of the current run
    @JvmField var activity = WorkoutActivity.RUNNING_OUTDOOR

    val bodyWeightKg = 70.0
    val gravityMps2 = 9.8

    fun setActivity(activity: WorkoutActivity) {
        this.activity = activity
        // Activities that are not outdoor by default are marked indoor in the state.
        _uiState.update { it.copy(isIndoor = !activity.isOutdoorDefault) }
    }

    /** True while fine location is not granted; the state keeps the answer for the GPS indicator. */
    fun needsLocationPermission(): Boolean {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        _uiState.update { it.copy(hasLocationPermission = granted) }
        return !granted
    }

    /**
     * Re-checks the permission so the stored hasLocationPermission reflects the new grant.
     */
    fun onLocationPermissionGranted() {
        needsLocationPermission()
    }

    /** The start's body is the last branch of MultiActionLambda; it does nothing without fine location. */
    fun startRecording(context: Context) {
        MultiActionLambda(16, this, context).invoke()
        // isTracking is set only if the location manager reports tracking once the start has run.
        if (locationManager.tracking) _uiState.update { it.copy(isTracking = true) }
    }

    fun pauseRecording() { PauseResumeAction(this, 0).invoke() }

    fun resumeRecording() { PauseResumeAction(this, 1).invoke() }

    /** Hands the run as it stood to [onSummary] after stopRun has saved it. */
    fun finishRecording(onSummary: (OutdoorRunUiState) -> Unit) {
        // The state is captured first because stopRun resets it to idle. [onSummary] therefore
        // sees the final duration, distance and calories.
        val summary = _uiState.value
        stopRun(context)
        onSummary(summary)
    }

    fun resetToIdle() {
        _uiState.update { OutdoorRunUiState(isIndoor = it.isIndoor) }
    }

    fun stopRun(context: Context) {
        recordingJob?.cancel()
        val intent = Intent(context, WorkoutForegroundService::class.java).apply {
            action = "com.ixtevel.android.ACTION_STOP_WORKOUT"
        }
        // Sends the stop action to the workout foreground service through startService.
        context.startService(intent)

        // Called before the total distance is read for the saved session.
        locationManager.tryAcceptPendingFix()

        val totalDistance = locationManager.totalDistance.value
        val distanceKm = totalDistance / 1000.0
        val duration = _uiState.value.durationSeconds

        // Pace needs more than 10 m and a positive duration. For example, 3000 m in 900 s gives
        // 900 / 3.0 = 300 s per km. Cadence is null and the route is the manager's recorded
        // points.
        val runningExtra = RunningExtra(
            distanceMeters = totalDistance,
            avgPaceSecondsPerKm = if (totalDistance > 10.0 && duration > 0) duration / distanceKm else null,
            avgCadence = null,
            route = locationManager.getRoutePoints()
        )
        // endSession gets the run extra and the calories from the state. If it returns null,
        // nothing is saved.
        val session = sessionRecorder.endSession(runningExtra, _uiState.value.caloriesKcal)
        if (session != null) {
            viewModelScope.launch {
                repository.saveSession(session)
            }
        }

        locationManager.tryAcceptPendingFix()
        locationManager.isRunningFlag.value = false
        locationManager.tracking = false

        // An exception while stopping the client is logged, and the reset below still runs.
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

        locationManager.routeLocations.value = emptyList()
        locationManager.totalDistanceState.value = 0.0
        locationManager.currentSpeed.value = null
        locationManager.recentLocations.clear()
        locationManager.lastFixTime = 0L
        locationManager.lastLocation = null
        locationManager.pendingLocation = null

        // Keeps isIndoor so a following run keeps the indoor or outdoor choice set by setActivity.
        _uiState.update { OutdoorRunUiState(isIndoor = it.isIndoor) }
    }

    init {
        // Observe time from recorder
        viewModelScope.launch {
            sessionRecorder.elapsedSeconds.collect { seconds ->
                _uiState.update { it.copy(durationSeconds = seconds) }
            }
        }

        // Location, distance (with pace and calories) and route from the location manager
        for (branch in 0..2) {
            viewModelScope.launch { WorkoutStateCollector(branch, this@OutdoorRunViewModel).run() }
        }

        // Observe speed updates (km/h from AMapLocationManager)
        viewModelScope.launch {
            // Null speeds are skipped, so the last shown speed stays until the state is replaced.
            locationManager.currentSpeed.collect { speedKmh ->
                if (speedKmh != null) {
                    _uiState.update { it.copy(currentSpeedKmh = speedKmh.toDouble()) }
                }
            }
        }

        // Runs after the collectors are launched, and makes a new view model start as outdoor.
        _uiState.update { it.copy(isIndoor = false) }
    }

    override fun onCleared() {
        recordingJob?.cancel()
    }
}
