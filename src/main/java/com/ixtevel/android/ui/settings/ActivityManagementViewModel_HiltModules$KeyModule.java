package com.ixtevel.android.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Adds ActivityManagementViewModel's key to the activity-retained ViewModel key set.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class ActivityManagementViewModel_HiltModules$KeyModule {
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
