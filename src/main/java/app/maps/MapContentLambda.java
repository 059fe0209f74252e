/*
 * Re-runs the AMapView composable with the arguments captured when the object was built: modifier,
 * points, the controls and my-location switches, zoom level and ready callback. It has the shape
 * of a (Composer, Integer) function and takes its Composer from the first argument.
 */
package app.maps;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapContentLambda implements Function2 {
   public final boolean $controls;
   public final List $points;
   public final Function1 $onMapReady;
   public final int $default;
   public final boolean $showMyLocation;
   public final int $changed;
   public final Modifier modifier;
   public final float zoomLevel;

   public MapContentLambda(Modifier modifier, List points, boolean controls, boolean showMyLocation, float zoomLevel, Function1 onMapReady, int changed, int defaults) {
      this.modifier = modifier;
      this.$points = points;
      this.$controls = controls;
      this.$showMyLocation = showMyLocation;
      this.zoomLevel = zoomLevel;
      this.$onMapReady = onMapReady;
      this.$changed = changed;
      this.$default = defaults;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) flagsArg).getClass();
      // The lowest bit is set on the stored $changed mask, and the result goes through
      // updateChangedFlags before it is passed on. The repeated call therefore gets a recomputed
      // mask instead of the first call's raw flags, while $default passes through unchanged.
      int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
      AMapViewKt.AMapView(this.modifier, this.$points, this.$controls, this.$showMyLocation, this.zoomLevel, this.$onMapReady, composer, updateChangedFlags, this.$default);
      return Unit.INSTANCE;
   }
}
