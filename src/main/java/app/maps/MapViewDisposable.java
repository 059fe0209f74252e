/*
 * Performs one of two cleanups when its Compose disposable effect ends. classId picks the cleanup,
 * and the three captured objects are untyped, so their expected types depend on that choice.
 */
package app.maps;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;

import com.amap.api.maps2d.MapView;

import androidx.navigation.NavBackStackEntry;

import androidx.navigation.compose.DialogNavigator;

public final class MapViewDisposable implements DisposableEffectResult {
   // Selects which of the two disposal actions this instance performs.
   public final int classId;
   public final Object $view;
   public final Object $this_with;
   public final Object $values;

   public MapViewDisposable(Object thisWith, Object values, Object view, int classId) {
      this.classId = classId;
      this.$this_with = thisWith;
      this.$values = values;
      this.$view = view;
   }

   @Override
   public final void dispose() {
      int id = this.classId;
      Object target = this.$view;
      Object values = this.$values;
      Object thisWith = this.$this_with;
      switch (id) {
         // Case 0 expects a LifecycleOwner, its observer and a MapView. The observer is removed
         // before onDestroy, so no later lifecycle event reaches a destroyed map.
         case 0:
            ((LifecycleOwner) thisWith).getLifecycle().removeObserver((LifecycleObserver) values);
            ((MapView) target).onDestroy();
            return;
         // Any nonzero classId expects a DialogNavigator, a NavBackStackEntry and a
         // SnapshotStateList. The entry's transition is completed first, then the entry is removed
         // from the list. Objects of other types fail with ClassCastException.
         default:
            DialogNavigator agreementCheckboxUpdater = (DialogNavigator) thisWith;
            NavBackStackEntry navBackStackEntry = (NavBackStackEntry) values;
            agreementCheckboxUpdater.onTransitionComplete$navigation_compose_release(navBackStackEntry);
            ((SnapshotStateList) target).remove(navBackStackEntry);
            return;
      }
   }
}
