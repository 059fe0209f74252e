package com.ixtevel.android.ui.workout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Adds ActivitySelectionViewModel's key to the activity-retained ViewModel key set.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class ActivitySelectionViewModel_HiltModules$KeyModule {
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
