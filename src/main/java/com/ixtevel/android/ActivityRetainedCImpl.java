/*
 * Holds the scope that outlives individual activity instances. It keeps the application component
 * and creates activity builders that receive both that component and itself. It also exposes one
 * lifecycle object, created on first request and reused afterwards.
 */
package com.ixtevel.android;

import builder.AppComponentBuilder;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
  public final AppSingletonComponent applicationCImpl;

  public final ActivityRetainedCImpl self = this;

  public final Provider lifecycleProvider;

  public ActivityRetainedCImpl(AppSingletonComponent applicationCImpl) {
    this.applicationCImpl = applicationCImpl;
    // DoubleCheck makes the lifecycle a single instance per retained component, created on the
    // first get.
    this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
  }

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return new AppComponentBuilder(applicationCImpl, self);
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return (ActivityRetainedLifecycle) lifecycleProvider.get();
  }
}
