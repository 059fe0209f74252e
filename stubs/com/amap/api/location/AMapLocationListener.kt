// Stand-in for AMap's location SDK listener (com.amap.api.location, not served).
package com.amap.api.location

fun interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}
