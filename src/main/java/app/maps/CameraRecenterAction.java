/*
 * A zero-argument action that moves the given map's camera to the device location the map reports,
 * at the stored zoom level, then returns Unit.
 */
package app.maps;

import android.location.Location;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraRecenterAction implements Function0 {
   public final AMap $map;
   public final float $zoomLevel;

   public CameraRecenterAction(AMap map, float zoomLevel) {
      this.$map = map;
      this.$zoomLevel = zoomLevel;
   }

   @Override
   public final Object invoke() {
      AMap aMap = this.$map;
      Location myLocation = aMap.getMyLocation();
      // getMyLocation returns null when the map has no location fix yet; in that case the camera
      // stays where it is and nothing is animated.
      if (myLocation != null) {
         aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), this.$zoomLevel));
      }
      return Unit.INSTANCE;
   }
}
