/*
 * Moves the map camera to the first non-null location fix at the stored zoom. It uses the shared
 * recentered state so that later fixes leave the camera alone while that state stays true.
 */
package app.maps;

import android.location.Location;

import androidx.compose.runtime.MutableState;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

public final class MyLocationListener implements AMap.OnMyLocationChangeListener {
   public final MutableState $recentered$delegate;
   public final AMap map;
   public final float zoomLevel;

   public MyLocationListener(AMap map, float zoomLevel, MutableState recentered) {
      this.map = map;
      this.zoomLevel = zoomLevel;
      this.$recentered$delegate = recentered;
   }

   @Override
   public final void onMyLocationChange(Location location) {
      MutableState mutableState = this.$recentered$delegate;
      if (!((Boolean) mutableState.getValue()).booleanValue() && location != null) {
         // The flag is set before animating, so only one fix triggers the move. A null location
         // leaves the flag false, and the next non-null fix is used instead.
         mutableState.setValue(true);
         CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), this.zoomLevel);
         AMap aMap = this.map;
         aMap.animateCamera(cameraUpdate);
      }
   }
}
