package com.ixtevel.android;

import argcheck.ArgChecks;
import builder.AppComponentBuilder;
import mapping.KeyMapBuilder;
import maps.ReadOnlyMap;
import providers.ViewModelMapFactory;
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

import java.util.Map;

/**
 * Activity-level component. It keeps references to the application and retained components so that
 * child builders and view model factories can reach their bindings.
 */
public final class ActivityCImpl extends ActivityComponentBase {
  public final ActivityRetainedCImpl activityRetainedCImpl;

  public final AppSingletonComponent applicationCImpl;

  /**
   * The same object as this, handed to child builders as their parent activity component.
   */
  public final ActivityCImpl self = this;

  public ActivityCImpl(AppSingletonComponent applicationCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.applicationCImpl = applicationCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    // Each call returns a new builder tied to this activity and its retained parent.
    return new AppComponentBuilder(applicationCImpl, activityRetainedCImpl, self, 4);
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The view model component builder is parented on the retained component rather than on this
    // activity component, and it is paired with the same key map that getViewModelKeys returns.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(applicationCImpl, activityRetainedCImpl));
  }

  @Override
  public final ViewModelComponentBuilder getViewModelComponentBuilder() {
    // Like the factory above, this builds on the retained component, so it does not hang off the
    // activity component.
    return new ViewModelComponentBuilderImpl(applicationCImpl, activityRetainedCImpl);
  }

  /**
   * The whole map is rebuilt on every call and nothing here caches it, so each call allocates 25
   * entries afresh.
   */
  @Override
  public final Map getViewModelKeys() {
    // Capacity is fixed at 25, matching exactly the 25 puts below. Adding or removing a view model
    // means changing this check and the array size together.
    ArgChecks.checkNonNegative(25, "expectedSize");
    KeyMapBuilder mapBuilder = new KeyMapBuilder(2);
    mapBuilder.entries = new Map.Entry[25];
    mapBuilder.size = 0;
    // There is one entry per Hilt view model, keyed by the value its KeyModule provides and mapped
    // to the fully qualified class name. Entries are in alphabetical order by simple name, so a
    // new view model slots in by name.
    mapBuilder.put(AccountSettingsViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.settings.AccountSettingsViewModel");
    mapBuilder.put(ActivityManageViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.settings.ActivityManageViewModel");
    mapBuilder.put(ActivityManagementViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.settings.ActivityManagementViewModel");
    mapBuilder.put(ActivitySelectionViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.workout.ActivitySelectionViewModel");
    mapBuilder.put(BluetoothDevicesViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.settings.BluetoothDevicesViewModel");
    mapBuilder.put(ChangePhoneViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.settings.ChangePhoneViewModel");
    mapBuilder.put(CoreWorkoutViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.workout.CoreWorkoutViewModel");
    mapBuilder.put(DashboardViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.dashboard.DashboardViewModel");
    mapBuilder.put(DeleteAccountViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.settings.DeleteAccountViewModel");
    mapBuilder.put(ExerciseDetailViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.knowledge.ExerciseDetailViewModel");
    mapBuilder.put(FeedbackViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.settings.FeedbackViewModel");
    mapBuilder.put(FoodCaptureViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.food.FoodCaptureViewModel");
    mapBuilder.put(FoodLogListViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.food.FoodLogListViewModel");
    mapBuilder.put(GenericWorkoutViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.workout.GenericWorkoutViewModel");
    mapBuilder.put(HistoryViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.history.HistoryViewModel");
    mapBuilder.put(IndoorRunViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.workout.IndoorRunViewModel");
    mapBuilder.put(LoginViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.auth.LoginViewModel");
    mapBuilder.put(MuscleDetailViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.knowledge.MuscleDetailViewModel");
    mapBuilder.put(OutdoorRunViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.workout.OutdoorRunViewModel");
    mapBuilder.put(RestReminderViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.settings.RestReminderViewModel");
    mapBuilder.put(SettingsViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.settings.SettingsViewModel");
    mapBuilder.put(ShareManagerViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.navigation.ShareManagerViewModel");
    mapBuilder.put(ThemePickerViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.settings.ThemePickerViewModel");
    mapBuilder.put(WorkoutDetailViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.history.WorkoutDetailViewModel");
    mapBuilder.put(WorkoutScreenViewModel_HiltModules$KeyModule.provide(), "com.ixtevel.android.ui.workout.WorkoutScreenViewModel");
    // The finished read-only map is wrapped in a factory. Because a new map is built per call,
    // callers never share or mutate one instance.
    ReadOnlyMap keyMap = mapBuilder.build();
    return new ViewModelMapFactory(keyMap);
  }

  @Override
  public final ViewComponentBuilder viewComponentBuilder() {
    return new EmojiInitParams(6);
  }
}
