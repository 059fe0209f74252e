/*
 * Redraws a GPS track on an AMap view. On its first call it configures UI controls and optional
 * location tracking, then passes a recenter action to the caller. After that, whenever the point
 * count changes and is at least two, it rebuilds every segment polyline from scratch. Each segment
 * is colored by its haversine speed. The camera then either follows the latest point or fits the
 * whole track.
 */
package app.maps

import androidx.compose.runtime.MutableState
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.LatLngBounds
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.Polyline
import com.amap.api.maps2d.model.PolylineOptions
import com.ixtevel.android.model.GpsRoutePoint
import java.util.WeakHashMap

/**
 * Serves as the AndroidView update callback, so it runs on every recomposition; state that must
 * outlive one call lives in the passed MutableStates, and the drawn segments per map view below.
 */
class MapViewUpdater(
    val myLocationEnabled: Boolean,
    val onMapReady: ((CameraRecenterAction) -> Unit)?,
    val points: List<GpsRoutePoint>,
    val followLatest: Boolean,
    val initialized: MutableState<Boolean>,
    val zoom: Float,
    val location: MutableState<Boolean>,
    val lastSize: MutableState<Int>,
    val startMarker: MutableState<Marker?>,
    val routeLine: MutableState<Polyline?>
) : Function1<MapView, Unit> {
    override fun invoke(view: MapView) {
        val map = view.map
        // A new updater is built on every recomposition, so this shared flag is what limits setup
        // to once.
        if (!initialized.value) {
            map.uiSettings.apply {
                isZoomControlsEnabled = false
                isCompassEnabled = true
                isMyLocationButtonEnabled = false
                isScaleControlsEnabled = true
            }
            // zoom is captured only here; later zoom arguments do not change the listener or the
            // recenter action already created.
            val initZoom = zoom
            if (myLocationEnabled) {
                @Suppress("DEPRECATION")
                map.isMyLocationEnabled = true
                map.setOnMyLocationChangeListener(MyLocationListener(map, initZoom, location))
            }
            onMapReady?.invoke(CameraRecenterAction(map, initZoom))
            initialized.value = true
        }

        val list = points
        // Redraws are keyed on size alone, so a same-length list with different points is skipped;
        // fewer than two points draws nothing and leaves lastSize unchanged.
        if (list.size != lastSize.value && list.size >= 2) {
            val latLngs = list.map { LatLng(it.lat, it.lon) }

            // The start marker is placed once from the first point and is not moved if a later
            // list starts elsewhere.
            if (startMarker.value == null && latLngs.isNotEmpty()) {
                val start = latLngs.first()
                startMarker.value = map.addMarker(
                    MarkerOptions()
                        .position(start)
                        .title("起点")
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))
                )
            }

            // All previously drawn lines are removed before redrawing, so segments never pile up
            // across redraws.
            routeLine.value?.remove()
            routeLine.value = null
            // getOrPut creates the list the first time a view is drawn; the WeakHashMap keys on
            // the view, so an entry can be dropped once the view is no longer referenced.
            val segments = drawnSegments.getOrPut(view) { mutableListOf() }
            segments.forEach { it.remove() }
            segments.clear()
            if (list.size >= 2) {
                for (i in 1 until list.size) {
                    val p0 = list[i - 1]
                    val p1 = list[i]
                    // A zero or negative time difference, from duplicate or reversed timestamps,
                    // gives speed 0 and so the green end of the scale.
                    val dt = (p1.time - p0.time).toDouble()
                    val speedMs = if (dt > 0) {
                        // Haversine distance in meters divided by the elapsed time
                        val dLat = Math.toRadians(p1.lat - p0.lat)
                        val dLon = Math.toRadians(p1.lon - p0.lon)
                        val h = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                            Math.cos(Math.toRadians(p0.lat)) * Math.cos(Math.toRadians(p1.lat)) *
                            Math.sin(dLon / 2) * Math.sin(dLon / 2)
                        // 2·atan2(√h, √(1−h)) is the central angle; multiplying by the Earth
                        // radius of 6371000 m gives the distance in meters.
                        Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 2 * 6371000.0 / dt
                    } else 0.0
                    // Maps speeds 1..5 onto 0..1: e.g. 3.0 gives (3−1)/4 = 0.5, the point where
                    // the two ramps meet; below 1 clamps to green, above 5 to red.
                    val t = ((speedMs - 1.0) / 4.0).coerceIn(0.0, 1.0)
                    // For t=0.75 the second ramp runs with factor (0.75−0.5)*2 = 0.5, halfway from
                    // yellow to red.
                    val color = if (t < 0.5) {
                        blendColor(0xFF4CAF50.toInt(), 0xFFFFEB3B.toInt(), (t * 2).toFloat())
                    } else {
                        blendColor(0xFFFFEB3B.toInt(), 0xFFF44336.toInt(), ((t - 0.5) * 2).toFloat())
                    }
                    // Each segment is its own two-point polyline so it can carry its own color; it
                    // is recorded here for removal on the next redraw.
                    segments.add(map.addPolyline(
                        PolylineOptions()
                            .add(LatLng(p0.lat, p0.lon))
                            .add(LatLng(p1.lat, p1.lon))
                            .width(12f)
                            .color(color)
                            .geodesic(true)
                    ))
                }
            }

            // Following zooms to 17 on the last point; otherwise the whole track is fitted with 50
            // px padding, but only when the location layer is off.
            if (followLatest && latLngs.isNotEmpty()) {
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLngs.last(), 17f))
            } else if (!followLatest && !myLocationEnabled && latLngs.size >= 2) {
                val bounds = LatLngBounds.Builder().apply {
                    latLngs.forEach { include(it) }
                }.build()
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
            }
            // Recorded only after a redraw, so a later call with the same count skips all drawing
            // and camera moves.
            lastSize.value = list.size
        }
    }

    companion object {
        // Segment polylines per map view, kept across updater instances.
        private val drawnSegments = WeakHashMap<MapView, MutableList<Polyline>>()
    }
}
