/*
 * Holds one snapshot of the outdoor run screen; every field has a default, so OutdoorRunUiState()
 * is idle, not recording, assumes location permission and has no location or route.
 */
package ui.workout

import android.location.Location
import com.ixtevel.android.model.GpsRoutePoint

data class OutdoorRunUiState(
    val isRecording: Boolean = false,
    val isPaused: Boolean = false,
    val hasLocationPermission: Boolean = true,
    val currentLocation: Location? = null,
    val durationSeconds: Long = 0,
    val distanceKm: Double = 0.0,
    val paceSecondsPerKm: Double? = null,
    val caloriesKcal: Double = 0.0,
    val routePoints: List<GpsRoutePoint> = emptyList(),
    val isTracking: Boolean = false,
    val isIndoor: Boolean = false,
    val currentSpeedKmh: Double = 0.0,
)
