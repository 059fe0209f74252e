package com.ixtevel.android.ui.knowledge;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Adds ExerciseDetailViewModel's key to the activity-retained ViewModel key set.
 */
@InstallIn(ActivityRetainedComponent.class)
public final class ExerciseDetailViewModel_HiltModules$KeyModule {
  @HiltViewModelMap.KeySet
  public static boolean provide() {
    return true;
  }
}
