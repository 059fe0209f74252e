/*
 * Empty Hilt entry point installed in ServiceComponent; with no methods, it exposes no bindings by
 * itself.
 */
package app.workout.playback;

import com.ixtevel.android.workout.WorkoutForegroundService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Links this entry point to WorkoutForegroundService as its originating class.
 */
@OriginatingElement(topLevelClass = WorkoutForegroundService.class)
@InstallIn(value = {ServiceComponent.class})
@GeneratedEntryPoint
public interface WorkoutServiceEntryPoint {
}
