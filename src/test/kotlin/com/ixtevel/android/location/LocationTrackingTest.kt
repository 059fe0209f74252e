/*
 * Feeds simulated GPS readings through Robolectric's LocationManager into AMapLocationManager via
 * LocationFixListener. After each reading it records the accumulated distance, then checks the
 * kept route points and the latest location. Tracking is switched on and the client attached
 * before any reading is sent.
 */
package com.ixtevel.android.location

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationTrackingTest {

    /**
     * Longitude stays at 121.0 so only latitude moves. time and elapsedRealtimeNanos both come
     * from seconds, keeping wall and elapsed time in step; accuracy defaults to 5 m.
     */
    private fun fix(lat: Double, seconds: Long, accuracy: Float = 5f) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = 121.0; time = seconds * 1000; elapsedRealtimeNanos = seconds * 1_000_000_000; this.accuracy = accuracy
    }

    @Test
    fun gpsFixesBecomeRouteAndGrowingDistance() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = AMapLocationManager(app)
        // As the outdoor run starts it: tracking on, then the client with the fix listener
        manager.tracking = true
        manager.locationClient = AMapLocationClient(app).apply {
            setLocationOption(AMapLocationClientOption().apply { interval = 1000L; isGpsFirst = true })
            setLocationListener(LocationFixListener(manager))
            startLocation()
        }
        val shadowLm = shadowOf(app.getSystemService(LocationManager::class.java))
        // 0.0001° of latitude is about 11.1 m. The third reading has 80 m accuracy, and the last
        // moves 0.00001°, about 1.1 m.
        val fixes = listOf(fix(31.0, 0), fix(31.0001, 2), fix(31.0005, 3, accuracy = 80f), fix(31.0002, 4), fix(31.00021, 6))
        // The main looper is idled after each reading so the listener has run before
        // totalDistanceMeters is read.
        val distances = fixes.map { shadowLm.simulateLocation(it); shadowOf(Looper.getMainLooper()).idle(); manager.totalDistanceMeters.value }

        // The poor fix (80 m) and the 1 m step are kept out; each accepted step adds about 11 m.
        assertEquals(listOf(0.0, 11.1, 11.1, 22.2, 22.2), distances.map { Math.round(it * 10) / 10.0 })
        // Only accepted readings join the route: the 80 m one and the 1 m step are absent.
        assertEquals(listOf(31.0, 31.0001, 31.0002), manager.getRoutePoints().map { it.lat })
        // The current location still follows the last reading, even though its step added no
        // distance.
        assertEquals(31.00021, manager.location.value!!.latitude, 1e-9)
    }
}
