/*
 * Gathers into one abstract base all the interfaces an activity-scoped component must implement. A
 * concrete subclass then supplies the injection methods of MainActivityGeneratedInjector and
 * WXEntryActivityComponent, together with the library's entry points for view model factories and
 * for building fragment and view components.
 */
package com.ixtevel.android;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.di.WXEntryActivityComponent;

public abstract class ActivityComponentBase implements MainActivityGeneratedInjector, WXEntryActivityComponent, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
