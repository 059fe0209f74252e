// Stand-in for AMap's location SDK options (com.amap.api.location, not served): the settings the
// app sets; AMapLocationClient reads the interval, the provider choice and one-shot mode.
package com.amap.api.location

class AMapLocationClientOption {
    enum class AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    var locationMode = AMapLocationMode.Hight_Accuracy
    var isOnceLocation = false
    var interval = 2000L
    var isNeedAddress = true
    var isLocationCacheEnable = true
    var isGpsFirst = false
}
