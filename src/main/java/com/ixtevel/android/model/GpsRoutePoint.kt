/*
 * Holds one route sample: coordinates, optional elevation, time, and horizontal and vertical
 * accuracy.
 */
package com.ixtevel.android.model

data class GpsRoutePoint(
    val lat: Double,
    val lon: Double,
    val ele: Double?,
    val time: Double,
    val hAcc: Double,
    val vAcc: Double
)
