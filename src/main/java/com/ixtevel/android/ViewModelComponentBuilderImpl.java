/*
 * Collects a SavedStateHandle and a ViewModelLifecycle for one view model scope, then builds a
 * ViewModelComponentImpl that shares the given singleton component and holder. Both setters must
 * be called before build().
 */
package com.ixtevel.android;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelComponentBuilderImpl implements ViewModelBuilder {
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public final AppSingletonComponent component;

  public final ActivityRetainedCImpl viewModelComponentHolder;

  public ViewModelComponentBuilderImpl(AppSingletonComponent componentParam,
      ActivityRetainedCImpl viewModelComponentHolderParam) {
    this.component = componentParam;
    this.viewModelComponentHolder = viewModelComponentHolderParam;
  }

  @Override
  public ViewModelComponent build() {
    // Throws IllegalStateException if either setter was skipped. Calling build() again on the same
    // builder yields a new component holding the same handle.
    Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);

    return new ViewModelComponentImpl(component, viewModelComponentHolder, savedStateHandle);
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle s) {
    // A null argument throws NullPointerException here, so a stored field is never null; the
    // builder is returned so calls can be chained.
    this.savedStateHandle = Preconditions.checkNotNull(s);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle v) {
    this.viewModelLifecycle = Preconditions.checkNotNull(v);
    return this;
  }
}
