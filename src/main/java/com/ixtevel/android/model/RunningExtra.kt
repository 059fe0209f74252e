/*
 * Running metrics: distance is required, the other figures default to null and the route to an
 * empty list.
 */
package com.ixtevel.android.model

data class RunningExtra(
    val distanceMeters: Double,
    val avgPaceSecondsPerKm: Double? = null,
    val avgHeartRate: Int? = null,
    val maxHeartRate: Int? = null,
    val avgCadence: Int? = null,
    val elevationGainMeters: Double? = null,
    val route: List<GpsRoutePoint> = emptyList()
)
