/*
 * Builds the per-activity dependency scope: each instance keeps the application-wide component and
 * the activity-retained component it was created under, and passes them on to the child builders
 * it creates. Fragment builders get both of these plus this instance. View-model builders get only
 * the application and retained components, so the view-model side is never handed this activity
 * instance. getHiltInternalFactoryFactory pairs the class-name map from getViewModelKeys with a
 * new view-model builder for Hilt's default view-model factory. Every builder method and every
 * getViewModelKeys call creates new objects; nothing is cached here.
 */
package com.ixtevel.android;

import builder.AppComponentBuilder;
import viewsupport.EmojiInitParams;

import com.ixtevel.android.food.FoodCaptureViewModel_HiltModules$KeyModule;
import com.ixtevel.android.food.FoodLogListViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.auth.LoginViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.dashboard.DashboardViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.history.HistoryViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.history.WorkoutDetailViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.knowledge.ExerciseDetailViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.knowledge.MuscleDetailViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.navigation.ShareManagerViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.settings.AccountSettingsViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.settings.ActivityManageViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.settings.ActivityManagementViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.settings.BluetoothDevicesViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.settings.ChangePhoneViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.settings.DeleteAccountViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.settings.FeedbackViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.settings.RestReminderViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.settings.SettingsViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.settings.ThemePickerViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.workout.ActivitySelectionViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.workout.CoreWorkoutViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.workout.GenericWorkoutViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.workout.IndoorRunViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.workout.OutdoorRunViewModel_HiltModules$KeyModule;
import com.ixtevel.android.ui.workout.WorkoutScreenViewModel_HiltModules$KeyModule;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class ActivityCImpl extends ActivityComponentBase {
  /**
   * Passed unchanged to the fragment and view-model builders created here, so all of them share
   * one retained scope.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl;

  public final AppSingletonComponent applicationCImpl;

  /**
   * Holds the same reference as this; Fragments receives it as the parent activity scope of each
   * fragment builder.
   */
  public final ActivityCImpl self = this;

  /**
   * Stores both components as given; neither is checked for null here.
   */
  public ActivityCImpl(AppSingletonComponent applicationCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.applicationCImpl = applicationCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    // Returns a new Fragments builder on each call, so all fragments built through this activity
    // share the same three parent references.
    return new AppComponentBuilder.Fragments(applicationCImpl, activityRetainedCImpl, self);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Rebuilds the key map on every call and pairs it with a fresh ViewModelComponentBuilderImpl;
    // the factory uses the map to tell which requested view model classes it can build through
    // that builder.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationCImpl, activityRetainedCImpl));
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Takes the same two arguments as the builder given to the factory above, but returns a
    // separate instance on each call.
    return new ViewModelComponentBuilderImpl(applicationCImpl, activityRetainedCImpl);
  }

  /**
   * Maps each view model's fully qualified class name to the value its key module provides;
   * because the keys are plain strings, moving or renaming a view model class without updating its
   * string here leaves that class out of the map.
   */
  @Override
  public final Map getViewModelKeys() {
    // Capacity is fixed at 25, matching exactly the 25 puts below.
    MapBuilder mapBuilder = MapBuilder.newMapBuilder(25);
    // Entries follow the alphabetical order of the simple class names. Lookup does not depend on
    // this order, but keeping it makes a missing or doubled entry easy to spot, and the entry
    // count must stay in step with the capacity above.
    mapBuilder.put("com.ixtevel.android.ui.settings.AccountSettingsViewModel", AccountSettingsViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.settings.ActivityManageViewModel", ActivityManageViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.settings.ActivityManagementViewModel", ActivityManagementViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.workout.ActivitySelectionViewModel", ActivitySelectionViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.settings.BluetoothDevicesViewModel", BluetoothDevicesViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.settings.ChangePhoneViewModel", ChangePhoneViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.workout.CoreWorkoutViewModel", CoreWorkoutViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.dashboard.DashboardViewModel", DashboardViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.settings.DeleteAccountViewModel", DeleteAccountViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.knowledge.ExerciseDetailViewModel", ExerciseDetailViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.settings.FeedbackViewModel", FeedbackViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.food.FoodCaptureViewModel", FoodCaptureViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.food.FoodLogListViewModel", FoodLogListViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.workout.GenericWorkoutViewModel", GenericWorkoutViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.history.HistoryViewModel", HistoryViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.workout.IndoorRunViewModel", IndoorRunViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.auth.LoginViewModel", LoginViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.knowledge.MuscleDetailViewModel", MuscleDetailViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.workout.OutdoorRunViewModel", OutdoorRunViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.settings.RestReminderViewModel", RestReminderViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.settings.SettingsViewModel", SettingsViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.navigation.ShareManagerViewModel", ShareManagerViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.settings.ThemePickerViewModel", ThemePickerViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.history.WorkoutDetailViewModel", WorkoutDetailViewModel_HiltModules$KeyModule.provide());
    mapBuilder.put("com.ixtevel.android.ui.workout.WorkoutScreenViewModel", WorkoutScreenViewModel_HiltModules$KeyModule.provide());
    Map keyMap = mapBuilder.build();
    // LazyClassKeyMap.of wraps the name-keyed map so it can be queried with Class objects, matched
    // through their names, without loading every view model class to build the keys.
    return LazyClassKeyMap.of(keyMap);
  }

  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    // Unlike the other builder methods, passes none of the stored components on: it returns a new
    // EmojiInitParams built only from the constant 6.
    return new EmojiInitParams(6);
  }
}
