// Stand-in for AMap's location SDK fix (com.amap.api.location, not served): an Android Location.
package com.amap.api.location

import android.location.Location

class AMapLocation(location: Location) : Location(location)
