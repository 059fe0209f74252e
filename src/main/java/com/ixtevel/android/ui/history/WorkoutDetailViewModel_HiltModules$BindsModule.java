/*
 * Binds WorkoutDetailViewModel into Hilt's ViewModel map within ViewModelComponent, so Hilt's
 * view-model factory can create it.
 */
package com.ixtevel.android.ui.history;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ViewModelComponent.class)
public abstract class WorkoutDetailViewModel_HiltModules$BindsModule {
  @HiltViewModelMap
  public abstract ViewModel binds(WorkoutDetailViewModel vm);
}
