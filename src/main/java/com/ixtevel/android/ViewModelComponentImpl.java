/*
 * Serves view models for one view model scope by holding one provider per view model, each given a
 * fixed integer id that selects its constructor call in ViewModelSwitchingProvider.
 * getHiltViewModelMap exposes these providers keyed by the view model's fully qualified class
 * name. None of the providers is wrapped in DoubleCheck, so each get() makes a fresh view model.
 * The singleton services those view models receive still come back as shared instances from
 * AppSingletonComponent.
 */
package com.ixtevel.android;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  /**
   * The handle passed to the builder for this scope; it is read only when the provider with id 23
   * builds WorkoutDetailViewModel.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Each provider field below gets its id in the constructor. The ids run 0 to 24 in declaration
   * order, which is alphabetical by the view model's simple name, and each must equal the switch
   * case of the same number in ViewModelSwitchingProvider.get().
   */
  public final ViewModelSwitchingProvider accountSettingsViewModelProvider;

  public final ViewModelSwitchingProvider activityManageViewModelProvider;

  public final ViewModelSwitchingProvider activityManagementViewModelProvider;

  public final ViewModelSwitchingProvider activitySelectionViewModelProvider;

  public final ViewModelSwitchingProvider bluetoothDevicesViewModelProvider;

  public final ViewModelSwitchingProvider changePhoneViewModelProvider;

  public final ViewModelSwitchingProvider coreWorkoutViewModelProvider;

  public final ViewModelSwitchingProvider dashboardViewModelProvider;

  public final ViewModelSwitchingProvider deleteAccountViewModelProvider;

  public final ViewModelSwitchingProvider exerciseDetailViewModelProvider;

  public final ViewModelSwitchingProvider feedbackViewModelProvider;

  public final ViewModelSwitchingProvider foodCaptureViewModelProvider;

  public final ViewModelSwitchingProvider foodLogListViewModelProvider;

  public final ViewModelSwitchingProvider genericWorkoutViewModelProvider;

  public final ViewModelSwitchingProvider historyViewModelProvider;

  public final ViewModelSwitchingProvider indoorRunViewModelProvider;

  public final ViewModelSwitchingProvider loginViewModelProvider;

  public final ViewModelSwitchingProvider muscleDetailViewModelProvider;

  public final ViewModelSwitchingProvider outdoorRunViewModelProvider;

  public final ViewModelSwitchingProvider restReminderViewModelProvider;

  public final ViewModelSwitchingProvider settingsViewModelProvider;

  public final ViewModelSwitchingProvider shareManagerViewModelProvider;

  public final ViewModelSwitchingProvider themePickerViewModelProvider;

  public final ViewModelSwitchingProvider workoutDetailViewModelProvider;

  public final ViewModelSwitchingProvider workoutScreenViewModelProvider;

  /**
   * The providers receive this before the constructor ends. They only read from it inside get(),
   * and savedStateHandle is assigned first, so it is already set whenever a provider could need
   * it. The holder parameter is accepted but not stored.
   */
  public ViewModelComponentImpl(AppSingletonComponent componentParam,
      ActivityRetainedCImpl viewModelComponentHolderParam, SavedStateHandle savedStateHandleParam) {
    this.savedStateHandle = savedStateHandleParam;
    // The id decides what get() builds. Give this field 1 instead of 0 and the
    // AccountSettingsViewModel key would yield an ActivityManageViewModel, making the caller's
    // cast fail. Every new view model needs a new field here, a new id, a matching case and a map
    // entry.
    this.accountSettingsViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 0);
    this.activityManageViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 1);
    this.activityManagementViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 2);
    this.activitySelectionViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 3);
    this.bluetoothDevicesViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 4);
    this.changePhoneViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 5);
    this.coreWorkoutViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 6);
    this.dashboardViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 7);
    this.deleteAccountViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 8);
    this.exerciseDetailViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 9);
    this.feedbackViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 10);
    this.foodCaptureViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 11);
    this.foodLogListViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 12);
    this.genericWorkoutViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 13);
    this.historyViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 14);
    this.indoorRunViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 15);
    this.loginViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 16);
    this.muscleDetailViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 17);
    this.outdoorRunViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 18);
    this.restReminderViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 19);
    this.settingsViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 20);
    this.shareManagerViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 21);
    this.themePickerViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 22);
    this.workoutDetailViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 23);
    this.workoutScreenViewModelProvider = new ViewModelSwitchingProvider(componentParam, this, 24);
  }

  /**
   * No view model in this scope is built through assisted injection, so this map is empty and any
   * lookup in it finds nothing.
   */
  @Override
  public Map getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  /**
   * Builds a new map on every call rather than caching one. Entry order follows the put calls, and
   * the map holds providers, not view models, so building it creates no view model.
   */
  @Override
  public Map getHiltViewModelMap() {
    // 25 is the number of put calls below.
    MapBuilder builder = MapBuilder.newMapBuilder(25);
    // Each key must be the exact fully qualified class name; a misspelled key leaves that view
    // model without a factory. For example, the DashboardViewModel key maps to
    // dashboardViewModelProvider, whose get() runs case 7.
    builder.put("com.ixtevel.android.ui.settings.AccountSettingsViewModel", accountSettingsViewModelProvider);
    builder.put("com.ixtevel.android.ui.settings.ActivityManageViewModel", activityManageViewModelProvider);
    builder.put("com.ixtevel.android.ui.settings.ActivityManagementViewModel", activityManagementViewModelProvider);
    builder.put("com.ixtevel.android.ui.workout.ActivitySelectionViewModel", activitySelectionViewModelProvider);
    builder.put("com.ixtevel.android.ui.settings.BluetoothDevicesViewModel", bluetoothDevicesViewModelProvider);
    builder.put("com.ixtevel.android.ui.settings.ChangePhoneViewModel", changePhoneViewModelProvider);
    builder.put("com.ixtevel.android.ui.workout.CoreWorkoutViewModel", coreWorkoutViewModelProvider);
    builder.put("com.ixtevel.android.ui.dashboard.DashboardViewModel", dashboardViewModelProvider);
    builder.put("com.ixtevel.android.ui.settings.DeleteAccountViewModel", deleteAccountViewModelProvider);
    builder.put("com.ixtevel.android.ui.knowledge.ExerciseDetailViewModel", exerciseDetailViewModelProvider);
    builder.put("com.ixtevel.android.ui.settings.FeedbackViewModel", feedbackViewModelProvider);
    builder.put("com.ixtevel.android.food.FoodCaptureViewModel", foodCaptureViewModelProvider);
    builder.put("com.ixtevel.android.food.FoodLogListViewModel", foodLogListViewModelProvider);
    builder.put("com.ixtevel.android.ui.workout.GenericWorkoutViewModel", genericWorkoutViewModelProvider);
    builder.put("com.ixtevel.android.ui.history.HistoryViewModel", historyViewModelProvider);
    builder.put("com.ixtevel.android.ui.workout.IndoorRunViewModel", indoorRunViewModelProvider);
    builder.put("com.ixtevel.android.ui.auth.LoginViewModel", loginViewModelProvider);
    builder.put("com.ixtevel.android.ui.knowledge.MuscleDetailViewModel", muscleDetailViewModelProvider);
    builder.put("com.ixtevel.android.ui.workout.OutdoorRunViewModel", outdoorRunViewModelProvider);
    builder.put("com.ixtevel.android.ui.settings.RestReminderViewModel", restReminderViewModelProvider);
    builder.put("com.ixtevel.android.ui.settings.SettingsViewModel", settingsViewModelProvider);
    builder.put("com.ixtevel.android.ui.navigation.ShareManagerViewModel", shareManagerViewModelProvider);
    builder.put("com.ixtevel.android.ui.settings.ThemePickerViewModel", themePickerViewModelProvider);
    builder.put("com.ixtevel.android.ui.history.WorkoutDetailViewModel", workoutDetailViewModelProvider);
    builder.put("com.ixtevel.android.ui.workout.WorkoutScreenViewModel", workoutScreenViewModelProvider);
    // LazyClassKeyMap.of wraps the string-keyed map so lookups by Class are matched through the
    // class name, letting entries exist without loading each view model class up front.
    Map map = builder.build();
    return LazyClassKeyMap.of(map);
  }
}
