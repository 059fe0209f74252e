// Stand-in for AMap's location SDK client (com.amap.api.location, not served): only the members
// the app calls. Fixes come from Android's LocationManager, so a test sets them through Robolectric.
package com.amap.api.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

class AMapLocationClient(context: Context) {
    private val locationManager = context.getSystemService(LocationManager::class.java)!!
    private var option = AMapLocationClientOption()
    private var listener: AMapLocationListener? = null
    private val forward = LocationListener { location ->
        if (option.isOnceLocation) stopLocation()
        listener?.onLocationChanged(AMapLocation(location))
    }

    fun setLocationOption(option: AMapLocationClientOption) {
        this.option = option
    }

    fun setLocationListener(listener: AMapLocationListener) {
        this.listener = listener
    }

    @SuppressLint("MissingPermission")
    fun startLocation() {
        val provider = if (option.isGpsFirst) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        locationManager.requestLocationUpdates(provider, option.interval, 0f, forward, Looper.getMainLooper())
    }

    fun stopLocation() {
        locationManager.removeUpdates(forward)
    }

    fun onDestroy() {
        stopLocation()
        listener = null
    }
}
