/*
 * Hosts an AMap 2D MapView inside Compose. The view is created once and handed to AndroidView, and
 * a disposable effect ties it to the lifecycle. On each recomposition, AndroidView's update
 * callback gets a fresh MapViewUpdater built from the current arguments and the remembered states.
 * Callers receive a CameraRecenterAction through onMapReady so they can recenter later. blendColor
 * mixes the RGB channels that give route segments their colors.
 */
package app.maps

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import app.food.ScreenActionLambda
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.Polyline
import com.ixtevel.android.model.GpsRoutePoint

/**
 * Shared AMap MapView composable that draws GPS route points.
 * Supports current-location display and camera following.
 * Route segments are colored by their speed (green → yellow → red).
 * Includes a start marker.
 */
@Composable
fun AMapView(
    modifier: Modifier,
    points: List<GpsRoutePoint>,
    myLocationEnabled: Boolean,
    followLatest: Boolean,
    zoom: Float,
    onMapReady: ((CameraRecenterAction) -> Unit)? = null
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps a single MapView across recompositions; onCreate runs before the view is
    // attached, and the empty Bundle means no saved map state is restored.
    val mapView = remember { MapView(context).apply { onCreate(Bundle()) } }
    val routeLine = remember { mutableStateOf<Polyline?>(null) }
    val startMarker = remember { mutableStateOf<Marker?>(null) }
    // Point count at the last redraw; starting at 0 lets the first list of two or more points
    // draw.
    val lastSize = remember { mutableStateOf(0) }
    // Set to true after the one-time map setup in MapViewUpdater, so settings, the location
    // listener and onMapReady are applied once per remembered view.
    val initialized = remember { mutableStateOf(false) }
    val location = remember { mutableStateOf(false) }

    // The map view resumes and pauses with lifecycleOwner, and is destroyed when this leaves
    // composition or lifecycleOwner changes.
    DisposableEffect(lifecycleOwner, effect = ScreenActionLambda(7, lifecycleOwner, mapView) as DisposableEffectScope.() -> DisposableEffectResult)

    // factory returns the remembered view, so the same MapView is reattached rather than rebuilt.
    AndroidView(
        factory = { mapView },
        modifier = modifier,
        update = MapViewUpdater(
            myLocationEnabled = myLocationEnabled,
            onMapReady = onMapReady,
            points = points,
            followLatest = followLatest,
            initialized = initialized,
            zoom = zoom,
            location = location,
            lastSize = lastSize,
            startMarker = startMarker,
            routeLine = routeLine
        )
    )
}

/**
 * Moves the camera to the current location at the given zoom.
 */
class CameraRecenterAction(
    private val map: AMap,
    val targetZoom: Float
) : () -> Unit {
    override fun invoke() {
        // Without a known location fix the call does nothing; tilt and bearing are carried over so
        // only the target and zoom change.
        val loc = map.myLocation ?: return
        map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(
            LatLng(loc.latitude, loc.longitude),
            targetZoom,
            map.cameraPosition.tilt,
            map.cameraPosition.bearing
        )))
    }
}

/**
 * Interpolates each 8-bit RGB channel linearly for t in 0..1, ignoring the input alpha; e.g. from
 * 0x4CAF50 to 0xFFEB3B at t=0.5, red is 76 + (255−76)*0.5 = 165.5, truncated to 165.
 */
fun blendColor(from: Int, to: Int, t: Float): Int {
    val fr = (from shr 16) and 0xFF
    val fg = (from shr 8) and 0xFF
    val fb = from and 0xFF
    val tr = (to shr 16) and 0xFF
    val tg = (to shr 8) and 0xFF
    val tb = to and 0xFF
    // Result is always fully opaque
    val a = (0xFF + 0 * t).toInt()
    val r = (fr + (tr - fr) * t).toInt()
    val g = (fg + (tg - fg) * t).toInt()
    val b = (fb + (tb - fb) * t).toInt()
    return (a shl 24) or (r shl 16) or (g shl 8) or b
}
