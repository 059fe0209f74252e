/*
 * Filters raw location fixes into a route and publishes the running track, total distance and
 * speed as StateFlows. A candidate fix held in pendingLocation is checked against lastLocation by
 * tryAcceptPendingFix; if it passes the time, distance, accuracy-jump and speed checks it goes to
 * recordFix and becomes the new lastLocation. recordFix appends to the history, adds the distance
 * and smooths the speed. updateSpeedFromRecent derives speed separately over a sliding window and
 * writes the same speed flow, so whichever of the two runs last sets the shown value.
 * getRoutePoints exports the accepted track.
 */
package com.ixtevel.android.location

import android.content.Context
import android.location.Location

import com.amap.api.location.AMapLocationClient

import dagger.hilt.android.qualifiers.ApplicationContext

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import com.ixtevel.android.model.GpsRoutePoint

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AMapLocationManager @Inject constructor(
    @ApplicationContext val context: Context
) {

    var locationClient: AMapLocationClient? = null
    val locationState = MutableStateFlow<Location?>(null)
    /**
     * Read-only view of locationState for collectors.
     */
    val location: StateFlow<Location?> = locationState.asStateFlow()
    val runningFlag = MutableStateFlow(false)
    var tracking = false
    
    // 轨迹数据
    val locationHistory = MutableStateFlow<List<Location>>(emptyList())
    val trackHistory: StateFlow<List<Location>> = locationHistory.asStateFlow()
    var lastLocation: Location? = null
    var pendingLocation: Location? = null
    var lastFixTime: Long = 0L
    
    // 总路程（米）
    val totalDistance = MutableStateFlow(0.0)
    val totalDistanceMeters: StateFlow<Double> = totalDistance.asStateFlow()

    // 实时速度（米/秒），指数移动平均减少跳动
    val speed = MutableStateFlow<Double?>(null)
    var minMoveDistance: Float = 3f
    var minTimeDelta: Long = 1000L
    var goodAccuracy: Float = 50f
    var maxJumpDistance: Float = 80f
    var lowAccuracy: Float = 20f
    var maxSpeed: Double = 30.0
    private val startTimeout: Long = 3000
    private val windowMillis: Long = 10000L
    // Names the outdoor run screen reads these flows by
    val locationUpdates get() = location.filterNotNull()
    /**
     * locationStatus carries total distance and locationErrors the accepted track; isRunningFlag,
     * currentSpeed, routeLocations and totalDistanceState expose the mutable flows themselves, so
     * readers can also write them.
     */
    val locationStatus get() = totalDistanceMeters
    val locationErrors get() = trackHistory
    val isRunningFlag get() = runningFlag
    val currentSpeed get() = speed
    val routeLocations get() = locationHistory
    val totalDistanceState get() = totalDistance

    fun getRoutePoints(): List<GpsRoutePoint> = trackHistory.value.map {
        // Time is converted from epoch milliseconds to seconds, so 1500 ms becomes 1.5.
        GpsRoutePoint(it.latitude, it.longitude, it.altitude, it.time / 1000.0, it.accuracy.toDouble(), it.verticalAccuracyMeters.toDouble())
    }
    // 最近的定位用于窗口平均速度
    val recentLocations = mutableListOf<Location>()
    var highAccuracy: Float = 12f
    var midAccuracy: Float = 8f
    var smoothingFactor: Double = 0.35
    var maxSpeedKmh: Double = 110.0

    fun recordFix(loc: Location, incrementalDistance: Float, speedKmh: Double?) {
        // A new list is assigned rather than mutating in place, because StateFlow only emits when
        // the value is no longer equal to the previous one.
        val historyList = locationHistory.value.toMutableList()
        historyList.add(loc)
        locationHistory.value = historyList

        if (incrementalDistance > 0f) {
            totalDistance.value = totalDistance.value + incrementalDistance.toDouble()
        }

        if (speedKmh != null) {
            val prev = speed.value
            if (prev != null) {
                // New readings weigh 0.3 against 0.7 for the previous value: prev 10 and new 20
                // give 13.
                val smoothed = speedKmh * 0.3 + (1 - 0.3) * prev
                speed.value = smoothed
            } else {
                speed.value = speedKmh
            }
        }
    }

    // 校验待定点的时间间隔、位移、精度与速度，通过后记入轨迹
    fun tryAcceptPendingFix() {
        // Nothing happens until both a reference fix and a candidate exist; a rejected candidate
        // stays pending.
        val current = lastLocation ?: return
        val pending = pendingLocation ?: return

        val timeDelta = pending.time - current.time
        // The non-positive check still rejects out-of-order or duplicate timestamps if
        // minTimeDelta is set to zero or below.
        if (timeDelta <= 0L || timeDelta < minTimeDelta) return

        val incrementalDistance = pending.distanceTo(current)
        if (incrementalDistance < minMoveDistance) return

        val maxAccuracy = maxOf(pending.accuracy, current.accuracy)
        // A jump over maxJumpDistance is rejected only when the worse of the two accuracies
        // exceeds 10 m; with precise fixes a long jump is kept.
        if (incrementalDistance > maxJumpDistance && maxAccuracy > 10f) return

        // Metres divided by elapsed seconds: 50 m over 5000 ms gives 10.0, which passes the
        // maxSpeed limit of 30.0.
        val speedKmh = (incrementalDistance / (timeDelta / 1000.0))
        if (speedKmh > maxSpeed) return

        recordFix(pending, incrementalDistance, speedKmh)
        lastLocation = pending
        pendingLocation = null
    }

    fun updateSpeedFromRecent(current: Location) {
        val now = current.time
        recentLocations.add(current)
        // 移除旧点
        recentLocations.removeAll { now - it.time > windowMillis }
        if (recentLocations.size < 2) return
        val first = recentLocations.first()
        val last = recentLocations.last()
        val timeDeltaMs = last.time - first.time
        val timeDeltaSec = timeDeltaMs / 1000.0
        // At least two points spanning more than one second are needed before any speed is
        // derived.
        if (timeDeltaSec <= 1.0) return

        // Straight-line distance between the oldest and newest point, so a loop within the window
        // reads slower: 30 m across 6 s gives 5.0.
        val speedKmh = last.distanceTo(first) / timeDeltaSec
        // Results below 0.5 are dropped, leaving the previous speed in place instead of showing
        // near-zero jitter.
        if (speedKmh.isFinite() && speedKmh >= 0.5) {
            speed.value = speedKmh
        }
    }
}
