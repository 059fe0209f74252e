package com.ixtevel.android.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener

/**
 * Takes each fix of the location client into the manager: every fix is published as the current
 * location; one within goodAccuracy becomes the route's first point, or else the pending fix that
 * tryAcceptPendingFix filters into the route and distance.
 */
class LocationFixListener(private val manager: AMapLocationManager) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation?) {
        if (location == null || !manager.tracking) return
        manager.locationState.value = location
        manager.lastFixTime = System.currentTimeMillis()
        if (location.accuracy > manager.goodAccuracy) return
        if (manager.lastLocation == null) {
            manager.lastLocation = location
            manager.recordFix(location, 0f, null)
            return
        }
        manager.pendingLocation = location
        manager.tryAcceptPendingFix()
        manager.updateSpeedFromRecent(location)
    }
}
