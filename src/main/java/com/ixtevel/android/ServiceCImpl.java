/*
 * Service-level component holding only the application component; it implements the two service
 * entry-point interfaces and ServiceComponent but declares no methods beyond its constructor.
 */
package com.ixtevel.android;

import app.support.HeartRateServiceEntryPoint;
import app.workout.playback.WorkoutServiceEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceCImpl implements HeartRateServiceEntryPoint,
    WorkoutServiceEntryPoint,
    ServiceComponent,
    GeneratedComponent {
  public final AppSingletonComponent applicationCImpl;

  public ServiceCImpl(AppSingletonComponent applicationCImpl) {
    this.applicationCImpl = applicationCImpl;
  }
}
