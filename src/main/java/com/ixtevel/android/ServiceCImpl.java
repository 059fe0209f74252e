package com.ixtevel.android;

import playback.WorkoutService_GeneratedInjector;
import support.HeartRateService_GeneratedInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A single component class serves both the heart-rate and workout services. It holds only the
 * application component.
 */
public final class ServiceCImpl implements HeartRateService_GeneratedInjector,
    WorkoutService_GeneratedInjector,
    ServiceComponent,
    GeneratedComponent {
  public final AppSingletonComponent applicationCImpl;

  public ServiceCImpl(AppSingletonComponent applicationCImpl) {
    this.applicationCImpl = applicationCImpl;
  }
}
